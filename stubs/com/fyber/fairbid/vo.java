// Stand-in for Fyber FairBid's internal com.fyber.fairbid.vo.
package com.fyber.fairbid;

public class vo {
}
