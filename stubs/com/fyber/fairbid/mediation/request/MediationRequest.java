// Stand-in for Fyber FairBid's mediation request.
package com.fyber.fairbid.mediation.request;

public class MediationRequest {
}
