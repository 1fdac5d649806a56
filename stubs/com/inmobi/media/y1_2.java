// Stand-in for InMobi's internal com.inmobi.media.y1_2.
package com.inmobi.media;

public class y1_2 {
    public static void c(y1_2 target) {}
    public static void g(y1_2 target) {}
}
