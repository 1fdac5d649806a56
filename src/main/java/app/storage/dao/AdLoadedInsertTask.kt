package app.storage.dao

import v4.AdItem

/**
 * A loaded ad is recorded as a fill row stamped with the current wall-clock time.
 */
suspend fun insertAdLoaded(adItem: AdItem) {
    val entryDatabase = StorageProvider.database
    // Throws if storage was not set up before an ad finished loading.
    val provider = entryDatabase!!

    val daoInstance = provider.adEventDao()
    val placement = adItem.loadInfo()
    val scenePlacement = adItem.loadInfo()
    val scene = scenePlacement.scene
    val fillEntry = FillEntry(
        0L,
        placement.idConfig.id,
        scene,
        System.currentTimeMillis()
    )
    daoInstance.insertFill(fillEntry)
}
