// Stand-in for Mintegral's reward video listener.
package com.mbridge.msdk.out

class RewardInfo(val isCompleteView: Boolean)

interface RewardVideoListener {
    fun onVideoLoadFail(ids: MBridgeIds?, message: String?)
    fun onVideoLoadSuccess(ids: MBridgeIds?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, info: RewardInfo?)
}
