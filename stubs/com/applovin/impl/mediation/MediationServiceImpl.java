// Stand-in for AppLovin's mediation service.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, g_2 ad, com.applovin.impl.fi loader, String reason) {}
}
