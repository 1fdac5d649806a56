// Stand-in for Fyber FairBid's fetch-result tracker (com.fyber.fairbid.zo) and its listener.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.FetchResult;

public class zo {
    public interface a_2 {
        void a(FetchResult first, FetchResult second);
    }
}
