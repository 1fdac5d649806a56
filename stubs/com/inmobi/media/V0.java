// Stand-in for InMobi's internal com.inmobi.media.V0.
package com.inmobi.media;

import android.content.Context;

public class V0 {
    public static void a(Context a, V0 b) {}
}
