// Stand-in for InMobi's internal com.inmobi.media.M5.
package com.inmobi.media;

public class M5 {
    public static void c(M5 target) {}
}
