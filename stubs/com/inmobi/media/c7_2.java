// Stand-in for InMobi's internal com.inmobi.media.c7_2.
package com.inmobi.media;

public class c7_2 {
    public static void a(c7_2 target) {}
    public static void d(c7_2 target) {}
    public static void e(c7_2 target) {}
}
