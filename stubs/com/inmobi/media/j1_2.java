// Stand-in for InMobi's internal com.inmobi.media.j1_2.
package com.inmobi.media;

public class j1_2 {
    public static void a(j1_2 target) {}
}
