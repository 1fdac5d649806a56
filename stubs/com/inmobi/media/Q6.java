// Stand-in for InMobi's internal com.inmobi.media.Q6.
package com.inmobi.media;

public class Q6 {
    public static void a(P1 a, Q6 b) {}
}
