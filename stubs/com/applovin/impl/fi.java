// Stand-in for AppLovin's mediation ad loader (com.applovin.impl.fi) and its callback.
package com.applovin.impl;

public class fi {
    public interface a_2 {
        void a(Object value);
    }
}
