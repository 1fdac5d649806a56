// Stand-in for IronSource's internal com.ironsource.i6_2.
package com.ironsource;

public class i6_2 {
    public static void d(i6_2 target) {}
    public static void e(i6_2 target) {}
}
