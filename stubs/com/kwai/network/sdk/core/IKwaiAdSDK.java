// Stand-in for the Kwai ad SDK's public SDK interface.
package com.kwai.network.sdk.core;

public interface IKwaiAdSDK {
    String getSDKVersion();

    int getSDKVersionCode();

    String getAppId();

    String getAppName();
}
