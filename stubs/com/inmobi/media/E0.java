// Stand-in for InMobi's internal com.inmobi.media.E0.
package com.inmobi.media;

public class E0 {
    public static void d(E0 target) {}
}
