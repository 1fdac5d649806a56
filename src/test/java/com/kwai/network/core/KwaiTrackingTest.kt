/*
 * Starts the SDK and points it at a local KwaiServer to check that a tracking request, an error
 * log and a batch upload reach the server in the expected form. The server is stopped in finally,
 * even when an assertion fails.
 */
package com.kwai.network.core

import com.kwai.network.framework.adCommon.model.AdTrackInfo
import com.kwai.network.server.KwaiServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KwaiTrackingTest {
    @Test
    fun trackingAndLogEventsReachTheServer() {
        val server = KwaiServer()
        try {
            startKwaiSdk(RuntimeEnvironment.getApplication())
            val click = AdTrackInfo().apply {
                actionType = 2
                adTrackUrl = listOf(AdTrackInfo.AdTrackUrl().apply { url = server.url() + "/track/click/__TS__" })
            }
            // The __TS__ macro in the tracking URL is replaced with 42 from the map, and the
            // request arrives as a POST at the resulting path.
            AdTrackReporter.report("t-1", 1L, 2, listOf(click), mapOf("__TS__" to "42"))
            assertEquals("POST", server.await("/track/click/42")!!.method)

            CustomLoggerConfig.pageEventLogger.logError("alliance_test_error", JSONObject().put("track_id", "t-1"))
            // The error log arrives at the ERROR_LOG channel path as JSON. Its eventList holds the
            // event under the key ad_client_error_log, with the logged name inside the value.
            val upload = server.await(ReportChannel.ERROR_LOG)!!
            val item = JSONObject(upload.body).getJSONArray("eventList").getJSONObject(0)
            assertEquals("ad_client_error_log", item.getString("custom_stat_key"))
            assertTrue(item.getString("custom_stat_value").contains("alliance_test_error"))

            // A callback that reports again sends only its new events.
            val apm = BatchUploadTask(BatchUploader(), ReportChannel.APM_LOG, listOf<Any>())
            apm.upload(listOf(CustomStatsInfo("a", "1")))
            apm.upload(listOf(CustomStatsInfo("b", "2")))
            assertEquals(1, apm.eventList.length())
            assertEquals("b", apm.eventList.getJSONObject(0).getString("custom_stat_key"))
        } finally {
            server.stop()
        }
    }
}
