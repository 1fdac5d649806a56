/*
 * Exercises the ad event DAO from StorageProvider.database by inserting load, fill, show, click
 * and bid rows and reading them back. The reads are checked for generated uuids, newest-first
 * order, totals and timestamp-bounded counts. A second test drives the shared AdManagerProvider to
 * show that a scene config's loads limit stops a second preload. A third shows that upsertConfig
 * replaces a config by name.
 */
package core

import admanager.AdManagerProvider
import app.ads.listener.AdIdsResolver
import app.storage.dao.BidEntry
import app.storage.dao.ClickEntry
import app.storage.dao.EntryComparator
import app.storage.dao.FillEntry
import app.storage.dao.LoadEntry
import app.storage.dao.ShowEntry
import app.storage.dao.StorageProvider
import config.AdConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ads database on SQLite: each event kind goes in; lists, counts and config upserts read back. */
@RunWith(RobolectricTestRunner::class)
class CoreStorageTest {
    /**
     * database!! throws if the database has not been created.
     */
    private val dao = StorageProvider.database!!.adEventDao()

    @Test
    fun eventsGoInAndListsAndCountsReturnThem() = runBlocking {
        dao.insertLoad(LoadEntry(0, "b", "s1", 1000))
        dao.insertLoad(LoadEntry(0, "a", "s1", 2000))
        dao.insertLoad(LoadEntry(0, "a", "s2", 3000))
        dao.insertFill(FillEntry(0, "a", "s1", 1000))
        dao.insertFill(FillEntry(0, "a", "s1", 1001))
        dao.insertShow(ShowEntry(0, "a", "s1", 1000))
        dao.insertShow(ShowEntry(0, "b", "s1", 2000))
        dao.insertClick(ClickEntry(0, "a", "s1", 2000))
        dao.insertBid(BidEntry(0, "s1", 1000))
        dao.insertBid(BidEntry(0, "s1", 2000))

        assertEquals(listOf(1L, 2L, 3L), dao.getAllLoads().map { it.uuid })
        // Per-ad loads come newest first: timestamp 3000 (uuid 3) comes before 2000 (uuid 2).
        assertEquals(listOf(LoadEntry(3, "a", "s2", 3000), LoadEntry(2, "a", "s1", 2000)), dao.getLoadsByAdId("a"))
        assertEquals(listOf("a", "a", "b"), dao.getAllLoads().sortedWith(EntryComparator()).map { it.siriusAdId })
        // Per-scene shows and bids are also newest first.
        assertEquals(listOf(2L, 1L), dao.getShowsByScene("s1").map { it.uuid })
        assertEquals(listOf(2L, 1L), dao.getBidsByScene("s1").map { it.uuid })
        assertEquals(listOf(2, 1, 2, 2), listOf(dao.getAllFills().size, dao.getAllClicks().size, dao.getAllShows().size, dao.getAllBids().size))
        // The "Since" counts leave out rows at the bound itself. Ad "a" has loads at 2000 and
        // 3000, and countLoadsSince("a", 2000) gives 1.
        assertEquals(listOf(2, 2, 1, 1), listOf(dao.countLoads("a"), dao.countFills("a"), dao.countShows("a"), dao.countLoadsSince("a", 2000)))
        // In the same way, the fills at 1000 and 1001 count 1 since 1000, and the one click at
        // 2000 counts 0 since 2000.
        assertEquals(listOf(1, 1, 1, 0), listOf(dao.countFillsSince("a", 1000), dao.countShowsSince("b", 1000),
            dao.countShowsInSceneSince("s1", 1000), dao.countClicksSince("a", 2000)))
    }

    @Test
    fun theLoadRowOfAnAdRequestCapsItsIdAtLoadsOne() = runBlocking {
        AdIdsResolver.lastUpdate = 0
        // Allows only one load for this scene.
        dao.upsertConfig(AdConfig("ad_main_native", loads = 1))
        val provider = AdManagerProvider.instance
        // The provider is shared, so this polls up to 500 × 10 ms for any load of the scene still
        // in flight.
        repeat(500) { if (sceneLoadingState("ad_main_native").value) delay(10) }
        // Takes every cached ad first, so the result depends on the loads limit and not on an ad
        // that is already cached.
        suspend fun preload() = provider.context.adCache.run { ads.forEach { take(it) } }.let { provider.preload("ad_main_native").second }
        assertTrue(preload() is Outcome.Success)
        // Polls up to about a second for the load row of id 100001, since it can be written after
        // the preload returns.
        repeat(100) { if (dao.countLoads("100001") == 0) delay(10) }
        // With one load recorded against loads = 1, the second preload fails with 303.
        assertEquals(303, (preload() as Outcome.Failure).code)
    }

    @Test
    fun anUpsertedSceneConfigReplacesTheOldOne() = runBlocking {
        // Upserting "s1" again with 4, 5, 6 leaves a single row holding the new values, and "s2"
        // is untouched.
        dao.upsertConfig(AdConfig("s1", 1, 2, 3))
        dao.upsertConfig(AdConfig("s2", 0, 0, 0))
        dao.upsertConfig(AdConfig("s1", 4, 5, 6))
        assertEquals(listOf(AdConfig("s1", 4, 5, 6)), dao.getSceneConfigByName("s1"))
        assertEquals(setOf("s1", "s2"), dao.getSceneConfigs().map { it.name }.toSet())
    }
}
