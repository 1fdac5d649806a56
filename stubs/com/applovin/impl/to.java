// Stand-in for AppLovin's bundled ExoPlayer track selection array (com.applovin.impl.to).
package com.applovin.impl;

public class to {
}
