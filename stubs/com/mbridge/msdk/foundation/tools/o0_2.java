// Stand-in for Mintegral's log helper com.mbridge.msdk.foundation.tools.o0_2.
package com.mbridge.msdk.foundation.tools;

public class o0_2 {
    public static void a(String tag, String message) {}
    public static void b(String tag, String message) {}
}
