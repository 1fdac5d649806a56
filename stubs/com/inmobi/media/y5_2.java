// Stand-in for InMobi's internal com.inmobi.media.y5_2.
package com.inmobi.media;

public class y5_2 {
    public static void x(y5_2 target) {}
    public static void y(y5_2 a, com.inmobi.ads.AdMetaInfo b) {}
}
