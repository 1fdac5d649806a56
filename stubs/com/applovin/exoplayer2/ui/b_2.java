// Stand-in for AppLovin's bundled ExoPlayer UI class com.applovin.exoplayer2.ui.b_2.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 view) {}
}
