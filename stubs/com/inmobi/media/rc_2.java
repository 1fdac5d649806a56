// Stand-in for InMobi's internal com.inmobi.media.rc_2.
package com.inmobi.media;

public class rc_2 {
    public static void a(rc_2 target) {}
    public static void c(rc_2 target) {}
    public static void a(rc_2 a, Xb b) {}
}
