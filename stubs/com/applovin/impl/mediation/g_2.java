// Stand-in for AppLovin's mediated ad (com.applovin.impl.mediation.g_2).
package com.applovin.impl.mediation;

public class g_2 {
}
