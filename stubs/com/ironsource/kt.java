// Stand-in for IronSource's internal com.ironsource.kt.
package com.ironsource;

public class kt {
    public static void i(kt target) {}
}
