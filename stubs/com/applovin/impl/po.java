// Stand-in for AppLovin's bundled ExoPlayer track group array (com.applovin.impl.po).
package com.applovin.impl;

public class po {
}
