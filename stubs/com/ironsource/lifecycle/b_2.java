// Stand-in for IronSource's lifecycle helper com.ironsource.lifecycle.b_2.
package com.ironsource.lifecycle;

public class b_2 {
    public static void a(b_2 target) {}
    public static void d(b_2 target) {}
    public static void e(b_2 target) {}
}
