// Stand-in for Mintegral's dp-to-pixel helper com.mbridge.msdk.foundation.tools.t0_2.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

public class t0_2 {
    public static int a(Context context, float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
