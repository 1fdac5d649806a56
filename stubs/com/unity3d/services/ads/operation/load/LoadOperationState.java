// Stand-in for Unity Ads' LoadOperationState.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState a, UnityAds.UnityAdsLoadError b, String c) {}
}
