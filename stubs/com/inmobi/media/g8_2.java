// Stand-in for InMobi's internal com.inmobi.media.g8_2.
package com.inmobi.media;

public class g8_2 {
    public static void y(g8_2 target) {}
    public static void A(g8_2 target) {}
    public static void z(g8_2 a, com.inmobi.ads.AdMetaInfo b) {}
}
