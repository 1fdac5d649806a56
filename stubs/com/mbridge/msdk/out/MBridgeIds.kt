// Stand-in for Mintegral's MBridgeIds.
package com.mbridge.msdk.out

class MBridgeIds(val placementId: String, val unitId: String)
