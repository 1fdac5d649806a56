// Stand-in for AppLovin's mediated ad (com.applovin.impl.mediation.g_2).
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.applovin.impl.fe_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void r(g_2 a, MaxAdapterResponseParameters b, Activity c) {}
    public static void s(g_2 a, MaxAdapterResponseParameters b, Activity c) {}
    public static void g(g_2 a, fe_2 b, Runnable c) {}
    public static void q(g_2 a, ViewGroup b, Lifecycle c, Activity d) {}
    public static void d(g_2 a, MaxAdapterResponseParameters b, MaxAdFormat c, Activity d) {}
}
