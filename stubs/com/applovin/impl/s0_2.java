// Stand-in for AppLovin's bundled ExoPlayer analytics listener (com.applovin.impl.s0_2) and its event time.
package com.applovin.impl;

public interface s0_2 {
    class a_2 {
    }
}
