// Stand-in for InMobi's internal com.inmobi.media.d4_2.
package com.inmobi.media;

public class d4_2 {
    public static void a(d4_2 target) {}
}
