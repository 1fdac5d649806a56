// Stand-in for AppLovin's internal com.applovin.impl.mediation.debugger.ui.testmode.a_2.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void c(a_2 a, View b) {}
}
