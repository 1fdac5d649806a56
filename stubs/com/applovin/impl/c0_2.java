// Stand-in for AppLovin's mediation debugger waterfall screen (com.applovin.impl.c0_2).
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import java.util.List;

public class c0_2 {
    public static void c(c0_2 screen, List segments, j_2 sdk, kb_2 item, cc_2 event) {}
}
