// Stand-in for AppLovin's bundled ExoPlayer media load data (com.applovin.impl.td_2).
package com.applovin.impl;

public class td_2 {
}
