// Stand-in for Fyber FairBid's mediation manager.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.g9_2;
import com.fyber.fairbid.mediation.request.MediationRequest;

public class MediationManager {
    public static Object a(g9_2 next, MediationRequest request, MediationManager manager, int placement) {
        return null;
    }
}
