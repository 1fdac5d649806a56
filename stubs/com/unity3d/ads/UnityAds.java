// Stand-in for Unity Ads' UnityAds.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsLoadError {
    }
}
