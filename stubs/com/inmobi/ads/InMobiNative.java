// Stand-in for InMobi's native ad, com.inmobi.ads.InMobiNative.
package com.inmobi.ads;

public class InMobiNative {
    public void reportAdClickAndOpenLandingPage() {}
}
