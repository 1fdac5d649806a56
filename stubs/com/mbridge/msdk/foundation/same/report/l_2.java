// Stand-in for Mintegral's report event (com.mbridge.msdk.foundation.same.report.l_2) and its builder.
package com.mbridge.msdk.foundation.same.report;

public class l_2 {
    public static class b_2 {
        public b_2(String key) {}
        public l_2 a() {
            return new l_2();
        }
    }
}
