// Stand-in for InMobi's internal com.inmobi.media.C0.
package com.inmobi.media;

public class C0 {
    public static void b(E0 a, java.lang.ref.WeakReference b) {}
}
