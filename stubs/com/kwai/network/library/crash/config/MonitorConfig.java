// Stand-in for the Kwai crash library's monitor config.
package com.kwai.network.library.crash.config;

import com.kwai.network.core.Config;

public class MonitorConfig extends Config {
    public BlockConfig blockConfig;
}
