/*
 * Checks, under Robolectric, the rules several analytics helpers apply: which keys and values
 * survive sanitizing, the length bounds on event names, and when the retry policy permits a
 * request. It also covers how deprecated events are loaded from settings and dropped, how super
 * properties are filtered and cached, and value equality of token results. Each test builds its
 * input inline and asserts on the returned or stored result. The deprecated-event and
 * super-property tests write into shared static state: the settings map, SdkContext and
 * CacheStore.
 */
package analytics

import app.deprecation.DeprecatedEventFilter
import app.installation.RetryPolicy
import app.installation.TokenResult
import cache.CacheStore
import core.SdkContext
import com.facebook.appevents.d_2
import com.facebook.internal.p_2
import com.facebook.internal.q_2
import com.facebook.l_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsRulesTest {

    @Test
    fun sanitizerKeepsOnlyShortKeysAndPlainValues() {
        // Only name, n and flag are expected back. A 2048-character value passes but a
        // 2049-character one is dropped, a 51-character key is dropped, and nested objects and
        // JSON null are not kept.
        val input = JSONObject()
            .put("name", "a".repeat(2048)).put("n", 3).put("flag", true)
            .put("k".repeat(51), "x").put("long", "a".repeat(2049))
            .put("nested", JSONObject()).put("nul", JSONObject.NULL)
        val out = JsonSanitizer.sanitize(input)
        assertEquals(setOf("name", "n", "flag"), out.keys().asSequence().toSet())
        // A null input yields an empty object instead of failing.
        assertEquals(0, JsonSanitizer.sanitize(null).length())
    }

    @Test
    fun eventNamesMustBeOneToFiftyCharacters() {
        // Both the empty name and a 51-character name are rejected, the two bounds this test
        // probes.
        assertFalse(SiriusClient.Holder.INSTANCE.reportEvent("", JSONObject()))
        assertFalse(SiriusClient.Holder.INSTANCE.reportEvent("x".repeat(51), JSONObject()))
    }

    @Test
    fun retryPolicyRefusesWhileBackingOff() {
        val policy = RetryPolicy()
        assertTrue(policy.isRequestAllowed)
        // A 503 puts the policy into backoff, and the following 200 clears it.
        policy.handleResponse(503)
        assertFalse(policy.isRequestAllowed)
        policy.handleResponse(200)
        assertTrue(policy.isRequestAllowed)
        // After 429 and then 404 requests are still allowed, while a 400 blocks them for about a
        // day; the check leaves up to one minute of slack below ONE_DAY_MILLIS.
        policy.handleResponse(429)
        policy.handleResponse(404)
        assertTrue(policy.isRequestAllowed)
        policy.handleResponse(400)
        assertFalse(policy.isRequestAllowed)
        assertTrue(policy.nextRetryTime - System.currentTimeMillis() > RetryPolicy.ONE_DAY_MILLIS - 60000)
        // Thirty consecutive 500s must not push the wait past THIRTY_MINUTES_MILLIS, so the
        // growing backoff is capped.
        repeat(30) { policy.handleResponse(500) }
        assertTrue(policy.nextRetryTime - System.currentTimeMillis() <= RetryPolicy.THIRTY_MINUTES_MILLIS)
    }

    @Test
    fun deprecatedEventsAreLoadedFromSettingsAndFiltered() {
        // The same key "app" is given to l_2.c and to the settings map entry below.
        l_2.c = "app"
        q_2.settings["app"] = p_2(JSONObject()
            .put("old_event", JSONObject().put("is_deprecated_event", true))
            .put("purchase", JSONObject().put("deprecated_param", org.json.JSONArray().put("card")))
            .toString())
        // old_event is flagged as deprecated as a whole, while purchase only lists a deprecated
        // param. Only purchase is expected in deprecatedEvents, carrying [card].
        DeprecatedEventFilter.loadDeprecatedEvents()
        val purchase = DeprecatedEventFilter.deprecatedEvents.single() as DeprecatedEventFilter.DeprecatedEvent
        assertEquals(listOf("card"), purchase.deprecatedParams)
        val events = arrayListOf<Any>(d_2("old_event"), d_2("purchase"))
        // Filtering changes the list in place: old_event is removed and purchase is kept.
        DeprecatedEventFilter.filterDeprecatedEvents(events)
        assertEquals(listOf("purchase"), events.map { (it as d_2).f })
    }

    @Test
    fun superPropertiesSkipReservedKeysAndAreCached() {
        // SdkContext gets the Robolectric application before the task runs.
        SdkContext.context = RuntimeEnvironment.getApplication()
        // The "#os" key is expected to be dropped as reserved while "level" is kept. The stored
        // object is also written to CacheStore as its JSON string under super_properties.
        SuperPropertiesTask(JSONObject().put("#os", "mine").put("level", 3), 0).run()
        val stored = SdkContext.sdkState.superProperties
        assertEquals(3, stored.getInt("level"))
        assertFalse(stored.has("#os"))
        assertEquals(stored.toString(), CacheStore.get("super_properties"))
    }

    @Test
    fun tokenResultsCompareByValue() {
        // 4294967301 is 2^32 + 5, beyond Int range, so equality and hashCode are checked on a full
        // Long value.
        val a = TokenResult("t", 4294967301L, 1)
        assertEquals(a, TokenResult("t", 4294967301L, 1))
        assertEquals(a.hashCode(), TokenResult("t", 4294967301L, 1).hashCode())
        // Results that differ only in the third argument are unequal, and toString is expected to
        // end with responseCode=OK}.
        assertFalse(a == TokenResult("t", 4294967301L, 2))
        assertTrue(a.toString().endsWith("responseCode=OK}"))
    }
}
