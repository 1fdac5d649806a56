// Stand-in for Mintegral's SDK controller com.mbridge.msdk.foundation.controller.c_2.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public static c_2 n() {
        return INSTANCE;
    }
    public Context d() {
        return null;
    }
}
