/*
 * Immutable pair of a url and a deeplink.
 */
package com.kwai.network.core;

public class ConversionEvent {
    public final String url;
    public final String deeplink;

    public ConversionEvent(String url, String deeplink) {
        this.url = url;
        this.deeplink = deeplink;
    }
}
