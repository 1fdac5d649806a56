// Stand-in for IronSource's internal com.ironsource.oc_2.
package com.ironsource;

public class oc_2 {
    public static void J(oc_2 target) {}
}
