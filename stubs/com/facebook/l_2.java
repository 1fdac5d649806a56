// Stand-in for the Facebook SDK's settings holder (com.facebook.l_2): the app id.
package com.facebook;

public final class l_2 {
    public static String c;
}
