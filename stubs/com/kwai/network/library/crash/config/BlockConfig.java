// Stand-in for the Kwai crash library's block (jank) monitor config.
package com.kwai.network.library.crash.config;

import com.kwai.network.core.Config;

public class BlockConfig extends Config {
}
