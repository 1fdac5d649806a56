/*
 * Declares the suspend queries over the event rows written by AdEventRecorder and the scene caps
 * that AdLoader reads. Each row's time comes from System.currentTimeMillis. The "Since" counts
 * therefore take a cutoff on the same clock; AdLoader passes now minus one day. Counts are per ad
 * id, except countShowsInSceneSince, which counts by scene.
 */
package app.storage.dao

import config.AdConfig

/** The ad event and scene config tables: inserts, lists and counts. */
interface AdEventDao {
    suspend fun countClicksSince(siriusAdId: String, since: Long): Int
    suspend fun countFills(siriusAdId: String): Int
    suspend fun countFillsSince(siriusAdId: String, since: Long): Int
    suspend fun countLoads(siriusAdId: String): Int
    suspend fun countLoadsSince(siriusAdId: String, since: Long): Int
    suspend fun countShows(siriusAdId: String): Int
    suspend fun countShowsInSceneSince(scene: String, since: Long): Int
    suspend fun countShowsSince(siriusAdId: String, since: Long): Int
    suspend fun getAllBids(): List<BidEntry>
    suspend fun getAllClicks(): List<ClickEntry>
    suspend fun getAllFills(): List<FillEntry>
    suspend fun getAllLoads(): List<LoadEntry>
    suspend fun getAllShows(): List<ShowEntry>
    suspend fun getBidsByScene(scene: String): List<BidEntry>
    suspend fun getLoadsByAdId(siriusAdId: String): List<LoadEntry>
    /**
     * Returns a list, but AdLoader reads only its first element; an empty list means the scene has
     * no stored row yet.
     */
    suspend fun getSceneConfigByName(name: String): List<AdConfig>
    suspend fun getSceneConfigs(): List<AdConfig>
    suspend fun getShowsByScene(scene: String): List<ShowEntry>
    suspend fun insertBid(item: BidEntry)
    suspend fun insertClick(item: ClickEntry)
    suspend fun insertFill(item: FillEntry)
    suspend fun insertLoad(item: LoadEntry)
    suspend fun insertShow(item: ShowEntry)
    suspend fun upsertConfig(item: AdConfig)
}
