/*
 * Tests the statistics path. trackEvent sends a GET to the statistics server and marks the action
 * as sent in prefs. StatisticsDispatcher reschedules itself on the main looper with a backoff that
 * grows with each failed run and resets on success. The first test polls the per-action prefs
 * flag, because sending happens off the test thread. The second measures delays from the main
 * looper's next scheduled task time.
 */
package analytics

import android.os.Looper
import android.os.SystemClock
import app.analytics.AnalyticsReporter
import app.analytics.PrefsHelper
import app.analytics.ReportTask
import app.analytics.StatTask
import app.analytics.StatisticsDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsStatisticsTest {

    @Test
    fun trackEventReachesStatisticsServerWithItsQuery() {
        val server = RecordingServer()
        // Sends ReportTask to the local server with a /cleaner path, so the recorded request path
        // can be checked.
        ReportTask.serverUrl = server.url() + "/cleaner"
        try {
            fun reported(action: String): Boolean {
                repeat(500) {
                    // A send counts as done once the sp_cache_report_prefix_<action> flag turns
                    // true; the wait lasts up to about 5 s.
                    if (PrefsHelper.getPrefs().getBoolean("sp_cache_report_prefix_$action", false)) return true
                    Thread.sleep(10)
                }
                return false
            }
            AnalyticsReporter.getInstance().trackEvent("app_env", "app_open", "2024-05-01")
            assertTrue(reported("app_open"))
            val request = server.requests.last()
            assertEquals("GET", request.method)
            assertEquals("/cleaner", request.path)
            // The query is expected as data= with an empty value.
            assertEquals("data=", request.query)
            // An event without an extra goes out as a simple event.
            AnalyticsReporter.getInstance().trackEvent("app_env", "update", "")
            assertTrue(reported("update"))
            // The second event makes a second request, so exactly two are recorded.
            assertEquals(2, server.requests.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun dispatcherBacksOffFiveMinutesPerFailedRunUpToTwoHours() {
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        fun nextDelay() = looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        val failing = object : StatTask() { override fun send() = false }
        // Starting at the cap of 7,200,000 ms (two hours), a failing run reschedules after exactly
        // that delay instead of growing further.
        val capped = StatisticsDispatcher().apply { pendingTasks.add(failing); backoffDelay = 7_200_000 }
        capped.run()
        assertEquals(7_200_000, nextDelay())
        val dispatcher = StatisticsDispatcher().apply { pendingTasks.add(failing) }
        // From zero, one failed run sets backoffDelay to 300,000 ms (five minutes) and schedules
        // the next run that far ahead.
        dispatcher.run()
        assertEquals(300_000, dispatcher.backoffDelay)
        assertEquals(300_000, nextDelay())
        dispatcher.pendingTasks.clear()
        dispatcher.pendingTasks.add(object : StatTask() { override fun send() = true })
        // A successful send empties pendingTasks and resets backoffDelay to 0, and the next run is
        // scheduled 5 ms later.
        dispatcher.run()
        assertEquals(0, dispatcher.backoffDelay)
        assertTrue(dispatcher.pendingTasks.isEmpty())
        assertEquals(5, nextDelay())
    }
}
