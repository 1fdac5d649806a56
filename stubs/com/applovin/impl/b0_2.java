// Stand-in for AppLovin's mediation debugger ad unit screen (com.applovin.impl.b0_2).
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public class b0_2 {
    public static void b(z_2 adUnit, kb_2 item, j_2 sdk, MaxDebuggerWaterfallSegmentsActivity activity) {}
    public static void c(b0_2 screen, j_2 sdk, z_2 adUnit, kb_2 item, cc_2 event) {}
}
