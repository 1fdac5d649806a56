// Stand-in for InMobi's internal com.inmobi.media.s1_2.
package com.inmobi.media;

public class s1_2 {
    public static void a(s1_2 target) {}
}
