// Stand-in for InMobi's internal com.inmobi.media.k2_2.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class k2_2 {
    public static void a(k2_2 a, ViewGroup b) {}

    public static void a(k2_2 a, View b) {}
}
