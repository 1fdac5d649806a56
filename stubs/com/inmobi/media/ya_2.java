// Stand-in for InMobi's internal com.inmobi.media.ya_2.
package com.inmobi.media;

public class ya_2 {
    public static void a(ya_2 target) {}
}
