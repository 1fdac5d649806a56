// Stand-in for IronSource's internal com.ironsource.lk.
package com.ironsource;

public class lk {
    public static void i(lk target) {}
}
