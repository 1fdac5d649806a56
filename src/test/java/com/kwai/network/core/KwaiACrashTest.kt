package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.core.IKwaiAdSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KwaiACrashTest {
    @Test
    fun aCrashCollectedBeforeInitIsKeptAndParsedBack() {
        val app = RuntimeEnvironment.getApplication()
        ServiceManager.init(app)
        JsonUtils.sdkConfig = SdkConfig().apply { appId = "app-1" }
        ServiceManager.register(IKwaiAdSDK::class.java, object : IKwaiAdSDK {
            override fun getSDKVersion() = "1.2.13"
            override fun getSDKVersionCode() = 10213
            override fun getAppId() = "app-1"
            override fun getAppName() = "app"
        })
        ExceptionCollectorHelper.collect(IllegalStateException("boom"))
        ExceptionCollectorHelper.init(app)
        val dir = File(app.getExternalFilesDir(null), "kwad_ex")
        var logs: Array<File>? = null
        for (i in 0 until 500) {
            logs = dir.listFiles { f -> f.name.endsWith(".log") }
            if (!logs.isNullOrEmpty()) break
            Thread.sleep(20)
        }
        val log = logs!!.single()
        val origin = File(dir, "origin.crash")

        val message = ExceptionMessageParser().parse(log, null, origin, File(dir, "entry").path)
        assertTrue(message.crashDetail.contains("IllegalStateException: boom"))
        assertEquals(log.nameWithoutExtension, message.logId)
        assertTrue(origin.exists())
        assertTrue(message.errorMessage.contains("entry.minfo"))
    }
}
