// Stand-in for InMobi's InMobiSdk.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void c(SdkInitializationListener a, String b) {}
}
