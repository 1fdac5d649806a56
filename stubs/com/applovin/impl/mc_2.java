// Stand-in for AppLovin's bundled ExoPlayer load event info (com.applovin.impl.mc_2).
package com.applovin.impl;

public class mc_2 {
}
