// Stand-in for the Kwai ad model: one ad of an ad response.
package com.kwai.network.framework.adCommon.model;

import java.util.List;

public class KNAdInfo {
    public Long creativeId;
    public KNPackInfo knPackInfo;
    public List<AdTrackInfo> adTrackInfo;
}
