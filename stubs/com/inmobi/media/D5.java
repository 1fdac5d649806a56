// Stand-in for InMobi's internal com.inmobi.media.D5.
package com.inmobi.media;

public class D5 {
    public static void b(D5 target) {}
    public static void c(D5 target) {}
    public static void a(D5 a, String b, String c) {}
    public static void c(D5 a, String b) {}
}
