/*
 * Follows one collected exception through the crash pipeline. A listener registered on the helper
 * hears it, one .log file is written under kwad_ex in the app's external files, and the message
 * parser reads that file back together with a thread trace. The SDK config and the IKwaiAdSDK stub
 * supply the app id and version that end up in the custom message. The exception is collected
 * before init runs, so the test also expects an early collection to be delivered and stored once
 * init happens.
 */
package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.core.IKwaiAdSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KwaiCrashTest {
    @Test
    fun aCollectedCrashIsKeptWithItsExtraInfoHeardAndParsedBack() {
        val app = RuntimeEnvironment.getApplication()
        ServiceManager.init(app)
        JsonUtils.sdkConfig = SdkConfig().apply { appId = "app-1" }
        ServiceManager.register(IKwaiAdSDK::class.java, object : IKwaiAdSDK {
            override fun getSDKVersion() = "1.2.13"
            override fun getSDKVersionCode() = 10213
            override fun getAppId() = "app-1"
            override fun getAppName() = "app"
        })
        val heard = LinkedBlockingQueue<String>()
        // Listener output is queued as type then detail, so the test can wait for delivery with a
        // bounded poll.
        ExceptionCollectorHelper.exceptionListeners.add(ExceptionListener { type, detail -> heard.add("$type $detail") })
        ExceptionCollectorHelper.collect(IllegalStateException("boom"))
        ExceptionCollectorHelper.init(app)
        // The listener reports type 1 for this Java exception, and the 10-second poll caps the
        // wait.
        assertTrue(heard.poll(10, TimeUnit.SECONDS)!!.startsWith("1 java.lang.IllegalStateException: boom"))
        val dir = File(app.getExternalFilesDir(null), "kwad_ex")
        // single() requires exactly one .log file, so a missing or duplicate write fails the test.
        val log = dir.listFiles { f -> f.name.endsWith(".log") }!!.single()
        val origin = File(dir, "origin.crash")

        val trace = File(dir, "threads.txt").apply { writeText("main thread trace") }
        // The parser is expected to append the trace file after the crash text on a new line, take
        // the log file's name as the log id, and leave origin.crash in place.
        val message = ExceptionMessageParser().parse(log, trace, origin, File(dir, "entry").path)
        assertTrue(message.crashDetail.contains("IllegalStateException: boom"))
        assertTrue(message.crashDetail.endsWith("\nmain thread trace"))
        assertEquals("app-1", JSONObject(message.customMsg).getString("mKsadAppId"))
        assertEquals(log.nameWithoutExtension, message.logId)
        assertTrue(origin.exists())
        assertTrue(message.errorMessage.contains("entry.minfo"))
    }
}
