// Stand-in for Fyber FairBid's internal com.fyber.fairbid.kg.
package com.fyber.fairbid;

public class kg {
}
