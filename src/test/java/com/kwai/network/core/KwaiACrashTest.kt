package com.kwai.network.core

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
    fun aReportedCrashIsKeptAndParsedBack() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "kwad_ex").apply { mkdirs() }
        CrashMonitor.init(CrashConfig(CrashConfig.Builder().apply { logDir = dir.path; sampleRate = 1.0 }))
        CrashMonitor.report(IllegalStateException("boom"))
        val log = dir.listFiles()!!.single()
        val origin = File(dir, "origin.log")

        val message = ExceptionMessageParser().parse(log, null, origin, File(dir, "entry").path)
        assertTrue(message.crashDetail.contains("IllegalStateException: boom"))
        assertEquals(log.nameWithoutExtension, message.logId)
        assertTrue(origin.exists())
        assertTrue(message.errorMessage.contains("entry.minfo"))
    }
}
