/*
 * Init task enabled for the MAX and SAFE run modes: it calls NetIdcManager.initNetIdcConfig, then
 * registers a NetworkServiceImpl for NetworkService in ServiceManager; its error message appends
 * the throwable's text, or nothing when that is null.
 */
package com.kwai.network.core

import android.content.Context

import com.kuaishou.commercial.utility.ioc.ServiceManager

@RunModes(value = [SdkMode.Level.MAX, SdkMode.Level.SAFE])
class NetInitTask : InitTask() {

    override fun getTaskId(): Int {
        return 1002004
    }

    public override fun getName(): String {
        return "NetInitTask"
    }

    override fun getErrorMessage(t: Throwable?): String {
        return "网络库始化失败。t = ${t?.toString() ?: ""}"
    }

    override fun init(context: Context) {
        NetIdcManager.initNetIdcConfig(context)
        ServiceManager.register(NetworkService::class.java, NetworkServiceImpl())
    }
}
