// Stand-in for Fyber FairBid's internal com.fyber.fairbid.vj.
package com.fyber.fairbid;

public class vj {
}
