// Stand-in for the Kwai ad model's tracking links of one action type.
package com.kwai.network.framework.adCommon.model;

import java.util.List;

public class AdTrackInfo {
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    public static class AdTrackUrl {
        public String url;
    }
}
