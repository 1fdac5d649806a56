package analytics

import android.os.Looper
import callback.SdkCallback
import handler.SaveHandler
import handler.SendHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RecordingServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsSiriusTest {
    companion object {
        val server = RecordingServer()
    }

    private val client = SiriusClient.Holder.INSTANCE

    @Before
    fun setUp() {
        SendHandler.serverUrl = server.url()
        SaveHandler.sendDelayMillis = 0
        server.requests.clear()
        server.status = 200
    }

    private fun awaitRequest(path: String): RecordingServer.Request {
        repeat(500) {
            server.requests.firstOrNull { it.path == path }?.let { return it }
            Thread.sleep(10)
        }
        fail("no request to $path")
        throw AssertionError()
    }

    private fun init(): String {
        val result = arrayOf("")
        val done = CountDownLatch(1)
        client.initialize(engine.SdkContext(RuntimeEnvironment.getApplication(), "token", "gp"),
            object : SdkCallback {
                override fun onSuccess(response: JSONObject?) { result[0] = "ok"; done.countDown() }
                override fun onFailure(code: Int, msg: String) { result[0] = "${code}_$msg"; done.countDown() }
            })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result[0]
    }

    @Test
    fun reportedEventReachesServerWithProperties() {
        assertEquals("ok", init())
        assertTrue(awaitRequest("/init").body.contains("\"access_token\":\"token\""))
        assertTrue(client.reportEvent("open_screen", JSONObject().put("screen", "main")))
        val events = JSONObject(awaitRequest("/events").body).getJSONArray("events")
        val event = events.getJSONObject(events.length() - 1)
        assertEquals("open_screen", event.getString("#event_name"))
        val props = event.getJSONObject("properties")
        assertEquals("main", props.getString("screen"))
        assertEquals("gp", props.getString("#channel"))
        assertEquals("android", props.getString("#app_platform"))
    }

    @Test
    fun failedInitMarksStateAndKeepsEvents() {
        server.status = 500
        assertTrue(init().startsWith("500_"))
        assertEquals(2, client.state)
        assertFalse(client.reportEvent("", JSONObject()))
        assertFalse(client.reportEvent("x".repeat(51), JSONObject()))
        assertTrue(client.reportEvent("kept", JSONObject()))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.requests.none { it.path == "/events" })
    }
}
