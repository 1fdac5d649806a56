// Stand-in for InMobi's internal com.inmobi.media.f1_2.
package com.inmobi.media;

public class f1_2 {
    public static void b(String url) {}
    public static void b(k_2 target) {}
}
