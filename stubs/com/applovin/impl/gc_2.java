// Stand-in for AppLovin's bundled ExoPlayer listener set (com.applovin.impl.gc_2) and its event interface.
package com.applovin.impl;

public class gc_2 {
    public interface a_2 {
        void a(Object listener);
    }
}
