/*
 * Room database of ad event records, reached through one DAO.
 */
package com.jallazo.storage

import androidx.room.RoomDatabase
import app.storage.dao.AdEventDao

abstract class AdsDatabase : RoomDatabase() {
    abstract fun adEventDao(): AdEventDao
}
