// Stand-in for Fyber FairBid's MediationManager.
package com.fyber.fairbid.mediation;

import android.content.Context;

public class MediationManager {
    public static void a(MediationManager a, Context b) {}
}
