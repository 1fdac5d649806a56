// Stand-in for the Facebook SDK's validation helper (com.facebook.internal.f0_2).
package com.facebook.internal;

public final class f0_2 {
    public static void e() {
    }
}
