/*
 * Row types for the event tables. Each row has a uuid key, a scene and a time in milliseconds.
 * Every type except bids also has the ad id.
 */
package app.storage.dao

data class LoadEntry(val uuid: Long, val siriusAdId: String, val scene: String, val time: Long)

data class FillEntry(val uuid: Long, val siriusAdId: String, val scene: String, val time: Long)

data class ShowEntry(val uuid: Long, val siriusAdId: String, val scene: String, val time: Long)

data class ClickEntry(val uuid: Long, val siriusAdId: String, val scene: String, val time: Long)

data class BidEntry(val uuid: Long, val scene: String, val time: Long)
