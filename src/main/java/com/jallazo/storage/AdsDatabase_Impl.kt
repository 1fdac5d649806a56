/*
 * Builds the SQLite open helper for the ads database by hand. It creates, drops and clears the
 * tables named in the companion list. One hash serves as both identity hash and legacy hash, and
 * the same hash is stored in room_master_table, where Room checks it when the database opens. The
 * DAO is created once per database instance.
 */
package com.jallazo.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.dao.AdEventDao
import app.storage.dao.AdEventDaoImpl

/** The ads database as Room's generated code would build it: six tables, schema version 1. */
class AdsDatabase_Impl : AdsDatabase() {
    /**
     * The DAO is created on the first adEventDao call and reused after that.
     */
    private val dao by lazy { AdEventDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The first four names (load, fill, show, click) share one event schema, and t_bid
                // and t_scene_config get their own schemas below; moving an entry in the list
                // changes which table gets which schema.
                for (table in tables.take(4)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `$table` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `siriusAdId` TEXT NOT NULL, `scene` TEXT NOT NULL, `time` INTEGER NOT NULL)")
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_bid` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scene` TEXT NOT NULL, `time` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_scene_config` (`name` TEXT NOT NULL, `loads` INTEGER NOT NULL, `fills` INTEGER NOT NULL, `shows` INTEGER NOT NULL, PRIMARY KEY(`name`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash. It must match HASH so that Room's identity check
                // on later opens finds the value it expects.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Dropping covers all six names, including the two with their own schemas.
                for (table in tables) db.execSQL("DROP TABLE IF EXISTS `$table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Invalidation tracking starts on every open.
                internalInitInvalidationTracker(db)
            }
        }, HASH, HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    /**
     * The tracker watches every table in the list.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *tables.toTypedArray())

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // All deletes run in one transaction; if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the clear back.
            beginTransaction()
            for (table in tables) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun adEventDao(): AdEventDao = dao

    private companion object {
        const val HASH = "3f1c7a0e5b9d4e21a6c8b2d0f4e6a813"
        /**
         * The order matters: createAllTables gives the first four names the event schema.
         */
        val tables = listOf("t_load", "t_fill", "t_show", "t_click", "t_bid", "t_scene_config")
    }
}
