// Stand-in for IronSource's internal com.ironsource.hk.
package com.ironsource;

public class hk {
    public static void e(hk target) {}
}
