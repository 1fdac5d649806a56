// Stand-in for IronSource's internal com.ironsource.nk$b.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public class nk$b {
    public static void c(LevelPlayInitListener a, ta_2 b, dq c) {}
}
