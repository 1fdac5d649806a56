// Stand-in for Mintegral's MBridgeSDK.
package com.mbridge.msdk;

public interface MBridgeSDK {
}
