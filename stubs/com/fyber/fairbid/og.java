// Stand-in for Fyber FairBid's internal com.fyber.fairbid.og and its list adapter.
package com.fyber.fairbid;

public class og {
    public static class a_2 {
        public void notifyDataSetChanged() {}
    }
}
