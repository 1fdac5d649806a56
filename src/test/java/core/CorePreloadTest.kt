/*
 * Tests PreloadProcessor against a fresh AdsContext that has LevelPlaySource registered and an
 * SdkEnvironment set before each test. A preload either puts one native ad into context.adCache
 * and writes the scene config and a fill row through the storage DAO, or ends in an
 * Outcome.Failure whose code tells which step stopped it. The preload and code helpers block on
 * preloadAsync, so every assertion sees a finished result. AdIdsResolver is a shared object, so
 * tests that change its config or the scene loading state set them up inside the test.
 */
package core

import admanager.AdManagerProvider
import app.ads.listener.AdIdsResolver
import app.ads.listener.AdLoadInfo
import app.advert.wait.PreloadProcessor
import app.storage.dao.FillEntry
import app.storage.dao.StorageProvider
import com.jallazo.source.ironsource.IronNative
import com.jallazo.source.ironsource.LevelPlaySource
import config.AdConfig
import config.AdConfigSet
import config.AdIdConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import x4.LoadRequest

/** PreloadProcessor's steps end in a PreloadResult: a loaded ad in the cache, or a failure code. */
@RunWith(RobolectricTestRunner::class)
class CorePreloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = AdsContext()
    private val processor = PreloadProcessor(context)

    @Before
    fun setUp() {
        context.register(LevelPlaySource)
        context.setEnvironment(SdkEnvironment(app))
        // AdIdsResolver keeps lastUpdate across tests, so it is set back to 0 before each one.
        AdIdsResolver.lastUpdate = 0
    }

    /**
     * Blocks on preloadAsync(...).await(); the result is a pair whose second element is the
     * Outcome.
     */
    private fun preload(scene: String) = runBlocking { processor.preloadAsync(LoadRequest(scene, app)).await() }

    /**
     * The cast throws ClassCastException when the preload succeeds, which fails the calling test.
     */
    private fun code(scene: String) = (preload(scene).second as Outcome.Failure).code

    @Test
    fun preloadLoadsTheSceneAdIntoTheCacheAndStoresItsConfig() {
        val result = preload("ad_permission_banner")
        assertTrue(result.second is Outcome.Success)
        // single() also checks that exactly one ad reached the cache.
        val ad = context.adCache.ads.single() as IronNative
        assertEquals("100002", ad.loadInfo().idConfig.id)
        assertTrue(ad.loadInfo().timestamp > 0)
        val dao = StorageProvider.database!!.adEventDao()
        runBlocking {
            assertEquals(listOf("ad_permission_banner"), dao.getSceneConfigs().map { it.name })
            assertEquals(1, dao.countFills("100002"))
        }
        // With that ad still cached, a second preload of the same scene fails with 301.
        assertEquals(301, code("ad_permission_banner"))
    }

    @Test
    fun preloadFailsWithTheCodeOfItsStep() {
        // A scene with no config gives 202.
        assertEquals(202, code("ad_none"))
        // These ids are built so that each one is dropped for a different reason: "e" has an empty
        // unit id, "x" has a source other than ironsource, and "b" has the style open.
        // filterRejectsIdsByTheirCodes shows the codes they get.
        val ids = listOf(AdIdConfig("e", "9", "ironsource", "native", ""), AdIdConfig("x", "8", "other", "native", "u"),
            AdIdConfig("b", "7", "ironsource", "open", "u"))
        // s_unknown names only an id that idConfigs lacks, which gives 203. All of s_filtered's
        // ids are filtered out, which gives 303.
        AdIdsResolver.config = AdConfigSet(listOf(AdConfig("s_unknown", idNames = listOf("nope")),
            AdConfig("s_filtered", idNames = listOf("e", "x", "b"))), ids)
        AdIdsResolver.idConfigs = ids.associateBy { it.name }
        assertEquals(203, code("s_unknown"))
        assertEquals(303, code("s_filtered"))
        // While the scene is marked as loading, the preload fails with 305. The flag is cleared
        // afterwards because sceneLoadingState is shared with other tests.
        sceneLoadingState("s_filtered").value = true
        assertEquals(305, code("s_filtered"))
        sceneLoadingState("s_filtered").value = false
    }

    @Test
    fun filterRejectsIdsByTheirCodes() = runBlocking {
        val ids = listOf(AdIdConfig("e", "9", "ironsource", "native", ""), AdIdConfig("x", "8", "other", "native", "u"),
            AdIdConfig("b", "7", "ironsource", "open", "u"), AdIdConfig("n", "6", "ironsource", "native", "u"))
        // Sets ids on the task directly, so that filterIdConfig runs without the earlier steps.
        val task = PreloadTask(1, LoadRequest("s", app), AdConfig("s"), false).apply { this.ids = ids }
        // Allows one fill for scene "s".
        StorageProvider.database!!.adEventDao().upsertConfig(AdConfig("s", fills = 1))
        assertTrue(processor.filterIdConfig(task) is Outcome.Success)
        assertEquals(listOf("6"), task.candidates.map { it.id })
        // describe() is the assertion message. It maps each rejected id to its code: 9 gets 204, 8
        // gets 205 and 7 gets 403.
        assertTrue(task.describe(), task.describe().contains("failures={9=204, 8=205, 7=403}"))
        // After one fill is recorded for id 6 in scene "s", the fills = 1 limit gives id 6 the
        // code 404. No candidate is left, so the filter fails with 303.
        StorageProvider.database!!.adEventDao().insertFill(FillEntry(0, "6", "s", System.currentTimeMillis()))
        val capped = PreloadTask(2, LoadRequest("s", app), AdConfig("s"), false).apply { this.ids = ids.takeLast(1) }
        assertEquals(303, (processor.filterIdConfig(capped) as Outcome.Failure).code)
        assertTrue(capped.describe().contains("failures={6=404}"))
    }
}
