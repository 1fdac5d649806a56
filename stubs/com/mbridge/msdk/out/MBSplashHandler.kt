// Stand-in for Mintegral's splash handler: a preload from a bid token answers with a plain ad; a show succeeds and dismisses at once.
package com.mbridge.msdk.out

import android.view.ViewGroup

interface MBSplashLoadListener {
    fun onLoadSuccessed(ids: MBridgeIds?, reason: Int)
    fun onLoadFailed(ids: MBridgeIds?, message: String?, reason: Int)
    fun isSupportZoomOut(ids: MBridgeIds?, flag: Boolean)
}

interface MBSplashShowListener {
    fun onShowSuccessed(ids: MBridgeIds?)
    fun onDismiss(ids: MBridgeIds?, type: Int)
}

class MBSplashHandler(placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var loadListener: MBSplashLoadListener? = null
    private var showListener: MBSplashShowListener? = null
    var loadTimeOut = 0L
        private set

    fun setLoadTimeOut(timeOut: Long) {
        loadTimeOut = timeOut
    }

    fun setSplashLoadListener(listener: MBSplashLoadListener) {
        loadListener = listener
    }

    fun setSplashShowListener(listener: MBSplashShowListener) {
        showListener = listener
    }

    fun preLoadByToken(token: String) {
        if (token.isEmpty()) loadListener?.onLoadFailed(ids, "token is empty", 1) else loadListener?.onLoadSuccessed(ids, 1)
    }

    /**
     * The group and token are ignored, so nothing is added to the group, whereas Mintegral's
     * handler shows the splash ad inside it.
     */
    fun show(group: ViewGroup, token: String) {
        showListener?.onShowSuccessed(ids)
        showListener?.onDismiss(ids, 1)
    }
}
