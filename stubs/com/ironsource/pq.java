// Stand-in for IronSource's internal com.ironsource.pq.
package com.ironsource;

import android.content.Context;

public class pq {
    public static void g(Context a, iq b, hq c) {}
}
