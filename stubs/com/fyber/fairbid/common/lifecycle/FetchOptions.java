// Stand-in for Fyber FairBid's fetch options.
package com.fyber.fairbid.common.lifecycle;

public class FetchOptions {
}
