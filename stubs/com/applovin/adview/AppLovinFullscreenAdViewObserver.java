// Stand-in for AppLovin's AppLovinFullscreenAdViewObserver.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
