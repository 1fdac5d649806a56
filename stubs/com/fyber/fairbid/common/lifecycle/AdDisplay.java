// Stand-in for Fyber FairBid's ad display.
package com.fyber.fairbid.common.lifecycle;

public class AdDisplay {
}
