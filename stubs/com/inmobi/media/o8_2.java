// Stand-in for InMobi's internal com.inmobi.media.o8_2.
package com.inmobi.media;

import android.view.View;

public class o8_2 {
    public static void a(o8_2 a, View b) {}
}
