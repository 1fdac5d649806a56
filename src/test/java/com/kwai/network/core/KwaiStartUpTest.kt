/*
 * Drives the SDK start-up sequence and checks what it reports and what it registers. startKwaiSdk
 * builds a session with a fixed app id and runs BizInitProcess, wrapping the caller's callback in
 * two adapters. KwaiTrackingTest also uses this helper. Each start-up test drains the main looper
 * before asserting, so anything posted there has run. The last test runs the advertising-id task
 * on its own and polls the preference file that task writes.
 */
package com.kwai.network.core

import android.app.Application
import android.content.Context
import android.os.Looper
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.sdk.api.KwaiInitCallback
import com.kwai.network.sdk.api.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The default callback ignores both outcomes, for callers that only need the SDK running.
 */
fun startKwaiSdk(app: Application, callback: KwaiInitCallback = object : KwaiInitCallback {
    override fun onSuccess() {}
    override fun onFail(code: Int, message: String?) {}
}) = BizInitProcess().start(SdkSession(app, SdkConfig().apply { appId = "app-1" }), InitCallbackAdapter(InitCallbackDelegate(callback)))

@RunWith(RobolectricTestRunner::class)
class KwaiStartUpTest {
    @Test
    fun startUpRunsItsTasksAndReportsSuccess() {
        var results = ""
        startKwaiSdk(RuntimeEnvironment.getApplication(), object : KwaiInitCallback {
            override fun onSuccess() { results += "success" }
            override fun onFail(code: Int, message: String?) { results += "fail $code" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("success", results)
        assertNotNull(ServiceManager.get(ConfigStore::class.java))
        assertNotNull(ServiceManager.get(NetworkService::class.java))
        assertNotNull(ServiceManager.get(InterstitialAdService::class.java))
        assertNotNull(ServiceManager.get(ReportService::class.java))
        assertNotNull(ServiceManager.get(MediaPlayerService::class.java))
        assertNotNull(ServiceManager.get(VideoPreloadService::class.java))
    }

    @Test
    fun aFailedStartUpTaskReachesTheCallback() {
        var failure = ""
        // This subclass's addTasks supplies a single task whose init throws, so the failure path
        // is taken.
        object : BizInitProcess() {
            override fun addTasks(result: MutableList<InitTask>) {
                result.add(object : InitTask() {
                    override fun getTaskId() = 7
                    override fun getName() = "failing"
                    override fun getErrorMessage(t: Throwable?) = "failed"
                    override fun init(context: Context) = throw IllegalStateException()
                })
            }
        }.start(SdkSession(RuntimeEnvironment.getApplication(), SdkConfig()), InitCallbackAdapter(InitCallbackDelegate(object : KwaiInitCallback {
            override fun onSuccess() {}
            override fun onFail(code: Int, message: String?) { failure = "$code $message" }
        })))
        shadowOf(Looper.getMainLooper()).idle()
        // onFail gets the task id, 7, and the message "error code 7", not the task's own "failed"
        // text.
        assertEquals("7 error code 7", failure)
    }

    @Test
    fun advertisingIdFromPlayServicesIsStored() {
        val app = RuntimeEnvironment.getApplication()
        ServiceManager.init(app)
        AdvertisingIdHelper.advertisingId = ""
        GaidInitTask().init(app)
        var stored: String? = null
        // Checks every 20 ms for up to 500 tries, about ten seconds, and stops at the first stored
        // value. If nothing appears, stored stays null and the assertion fails.
        for (i in 0 until 500) {
            stored = app.getSharedPreferences("ADVERTISE_ID_FILE", 0).getString("advertise_id", null)
            if (stored != null) break
            Thread.sleep(20)
        }
        assertEquals("00000000-0000-0000-0000-000000000000", stored)
    }
}
