// Stand-in for InMobi's internal com.inmobi.media.Y9.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class Y9 {
    public static void a(Function1 a, Y9 b) {}
}
