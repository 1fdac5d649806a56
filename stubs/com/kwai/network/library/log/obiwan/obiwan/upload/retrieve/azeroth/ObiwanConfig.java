// Stand-in for the Kwai log library's upload config.
package com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth;

import com.kwai.network.core.Config;

public class ObiwanConfig {
    public static class LogConfig extends Config {
        public int retryCount;
        public int retryDelay;
        public int timeout;
        public int checkInterval;
        public int maxUploadFileSize;
    }
}
