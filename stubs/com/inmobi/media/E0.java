// Stand-in for InMobi's internal com.inmobi.media.E0.
package com.inmobi.media;

public class E0 {
    public static void d(E0 target) {}
    public static void c(E0 a, ya_2 b) {}
    public static void a(android.content.Context a, E0 b) {}
}
