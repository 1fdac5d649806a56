/*
 * Holds the listener interface that is told when a conversion happens.
 */
package com.kwai.network.core;

public class AdCallbacks {
    public interface ConversionListener {
        void onConversion();
    }
}
