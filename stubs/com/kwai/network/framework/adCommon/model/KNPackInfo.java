// Stand-in for the Kwai ad model's creative package: the RIAID template and the video.
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.core.Config;

public class KNPackInfo extends Config {
    public String riaidBase64Str;
    public VideoInfo videoInfo;

    public static class VideoInfo extends Config {
        public CDN cdn;

        public static class CDN {
            public String url;
        }
    }
}
