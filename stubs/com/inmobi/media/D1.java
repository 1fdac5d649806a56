// Stand-in for InMobi's internal com.inmobi.media.D1.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class D1 {
    public static void z(D1 a, AdMetaInfo b) {}
}
