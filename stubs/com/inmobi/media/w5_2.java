// Stand-in for InMobi's internal com.inmobi.media.w5_2.
package com.inmobi.media;

public class w5_2 {
    public static void b(w5_2 target) {}
    public static void d(w5_2 target) {}
    public static void e(w5_2 target) {}
}
