// Stand-in for InMobi's internal com.inmobi.media.n0_2.
package com.inmobi.media;

public class n0_2 {
    public static void a(o0_2 target) {}
}
