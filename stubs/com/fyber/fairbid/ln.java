// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ln.
package com.fyber.fairbid;

public class ln {
}
