// Stand-in for Fyber FairBid's mediation manager.
package com.fyber.fairbid.mediation;

import android.content.Context;
import com.fyber.fairbid.g9_2;
import com.fyber.fairbid.mediation.request.MediationRequest;

public class MediationManager {
    public static Object a(g9_2 next, MediationRequest request, MediationManager manager, int placement) {
        return null;
    }
    public static void a(MediationManager a, Context b) {}
}
