// Stand-in for AppLovin's bundled ExoPlayer UI class com.applovin.exoplayer2.ui.d_2.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void u(d_2 view) {}
}
