// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ea_2.
package com.fyber.fairbid;

public class ea_2 {
}
