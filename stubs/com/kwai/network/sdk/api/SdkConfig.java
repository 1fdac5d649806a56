// Stand-in for the Kwai ad SDK's public start-up config.
package com.kwai.network.sdk.api;

public class SdkConfig {
    public String appId;
    public boolean enableDebug;
}
