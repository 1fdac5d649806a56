// Stand-in for the Facebook SDK's settings holder (com.facebook.l_2): logging behaviours and app id.
package com.facebook;

import java.util.HashSet;

public final class l_2 {
    public static final HashSet<c0_2> a = new HashSet<>();
    public static String c;
}
