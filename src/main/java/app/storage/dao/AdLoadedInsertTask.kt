/*
 * Records one fill row, stamped with the current time, for the ad's configured id and its load
 * scene.
 */
package app.storage.dao

import v4.AdItem

suspend fun insertAdLoaded(adItem: AdItem) {
    // Throws a NullPointerException if the database has not been set.
    val database = StorageProvider.database!!

    val dao = database.adEventDao()
    val loadInfo = adItem.loadInfo()
    val scene = loadInfo.scene
    val fillEntry = FillEntry(
        0L,
        loadInfo.idConfig.id,
        scene,
        System.currentTimeMillis()
    )
    dao.insertFill(fillEntry)
}
