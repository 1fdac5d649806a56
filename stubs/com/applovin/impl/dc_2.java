// Stand-in for AppLovin's mediation debugger list adapter (com.applovin.impl.dc_2) and its click listener.
package com.applovin.impl;

public class dc_2 {
    public interface a_2 {
        void a(kb_2 item, cc_2 event);
    }
}
