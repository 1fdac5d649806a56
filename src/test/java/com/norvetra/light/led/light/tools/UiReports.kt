package com.norvetra.light.led.light.tools

import app.analytics.ReportTask
import app.analytics.StatisticsDispatcher
import server.RecordingServer

/**
 * Points the app's statistics reports at a local recording server, and waits for the expected ones
 * to be sent, so that none stays queued in the process-wide dispatcher for later tests.
 */
class UiReports {
    val server = RecordingServer()
    /**
     * Keeps the previous URL before redirecting, so drain can put it back.
     */
    private val url = ReportTask.serverUrl.also { ReportTask.serverUrl = server.url() + "/cleaner" }

    fun drain(expected: Int = 1) {
        val dispatcher = StatisticsDispatcher.getInstance()
        for (i in 0 until 500) {
            // Up to 500 rounds of 10 ms, about five seconds, ending early once the expected
            // requests arrived and the dispatcher is idle. A timeout restores the URL without
            // failing.
            if (server.requests.size >= expected && dispatcher.pendingTasks.isEmpty() && !dispatcher.running) break
            Thread.sleep(10)
        }
        ReportTask.serverUrl = url
        server.stop()
    }
}
