// Stand-in for InMobi's internal com.inmobi.media.Ic.
package com.inmobi.media;

public class Ic {
    public static void a(Ic target) {}
}
