// Stand-in for Unity Ads' SCAR banner container.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {}
}
