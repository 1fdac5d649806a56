// Stand-in for Fyber FairBid's network result.
package com.fyber.fairbid.mediation;

public class NetworkResult {
}
