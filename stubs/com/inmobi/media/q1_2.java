// Stand-in for InMobi's internal com.inmobi.media.q1_2.
package com.inmobi.media;

public class q1_2 {
    public static void a(q1_2 target) {}
    public static void a(q1_2 a, android.widget.RelativeLayout b) {}
}
