/*
 * Checks that LoggerInitTask follows the debug flag in the SDK config. With the flag off, an info
 * line prints nothing under the formatted tag. After the flag is turned on and init runs again,
 * info prints its message with a trailing space. error prints its message followed, on the next
 * line, by the exception's stack trace.
 */
package com.kwai.network.core

import com.kwai.network.sdk.api.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KwaiLogTest {
    @Test
    fun aLoggedLinePrintsOnceLoggingIsEnabled() {
        val tag = AdLog.formatTag("t")
        JsonUtils.sdkConfig = SdkConfig().apply { enableDebug = false }
        LoggerInitTask().init(RuntimeEnvironment.getApplication())
        AdLog.info("t", "hidden")
        assertEquals(0, ShadowLog.getLogsForTag(tag).size)

        JsonUtils.sdkConfig.enableDebug = true
        LoggerInitTask().init(RuntimeEnvironment.getApplication())
        AdLog.info("t", "shown")
        AdLog.error("t", "failed", IllegalStateException("boom"))
        val logs = ShadowLog.getLogsForTag(tag).map { it.msg }
        assertEquals("shown ", logs[0])
        assertEquals(true, logs[1].startsWith("failed\njava.lang.IllegalStateException: boom"))
    }
}
