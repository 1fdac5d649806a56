// Stand-in for InMobi's internal com.inmobi.media.h2_2.
package com.inmobi.media;

public class h2_2 {
    public static void a(V1 a, N4 b) {}
}
