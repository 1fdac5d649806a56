// Stand-in for AppLovin's debugger activity helper (com.applovin.impl.r_2) and its activity callback.
package com.applovin.impl;

import android.app.Activity;

public class r_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
