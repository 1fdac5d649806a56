// Stand-in for IronSource's internal com.ironsource.ck.
package com.ironsource;

public class ck {
    public static void q(ck target) {}
    public static void t(ck target) {}
    public static void z(ck a, com.unity3d.mediation.LevelPlayAdError b, com.unity3d.mediation.LevelPlayAdInfo c) {}
}
