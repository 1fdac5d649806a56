// Stand-in for InMobi's internal com.inmobi.media.N7.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class N7 {
    public static void a(WeakReference<Object> reference) {}
}
