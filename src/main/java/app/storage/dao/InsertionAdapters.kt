/*
 * Binds entries into the Room event tables and the scene config table. The load, fill, show and
 * click adapters share one query and one binding, and differ only in table name. Bids have their
 * own adapter because their table has no ad id column. Scene configs are written with INSERT OR
 * REPLACE, and SceneCleanupAdapter empties the config table.
 */
package app.storage.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import config.AdConfig

/** Inserts an event row; a uuid of 0 lets the table give the next one. */
abstract class EventInsertionAdapter<T : Any>(database: RoomDatabase, private val table: String) :
    EntityInsertionAdapter<T>(database) {
    /**
     * nullif turns a uuid of 0 into NULL, so the table assigns the key; any other uuid is inserted
     * as given. OR ABORT makes a constraint violation, such as a repeated key, fail the insert.
     */
    override fun createQuery() = "INSERT OR ABORT INTO `$table` (`uuid`,`siriusAdId`,`scene`,`time`) VALUES (nullif(?, 0),?,?,?)"

    /**
     * The bind indices follow the column order of createQuery: 1 uuid, 2 siriusAdId, 3 scene, 4
     * time. Changing one means changing the other.
     */
    fun bind(statement: SupportSQLiteStatement, uuid: Long, siriusAdId: String, scene: String, time: Long) {
        statement.bindLong(1, uuid)
        statement.bindString(2, siriusAdId)
        statement.bindString(3, scene)
        statement.bindLong(4, time)
    }
}

/**
 * Each subclass supplies only its table name and passes the entity's fields to the shared bind.
 */
class LoadInsertionAdapter(database: RoomDatabase) : EventInsertionAdapter<LoadEntry>(database, "t_load") {
    override fun bind(statement: SupportSQLiteStatement, entity: LoadEntry) =
        bind(statement, entity.uuid, entity.siriusAdId, entity.scene, entity.time)
}

class FillInsertionAdapter(database: RoomDatabase) : EventInsertionAdapter<FillEntry>(database, "t_fill") {
    override fun bind(statement: SupportSQLiteStatement, entity: FillEntry) =
        bind(statement, entity.uuid, entity.siriusAdId, entity.scene, entity.time)
}

class ShowInsertionAdapter(database: RoomDatabase) : EventInsertionAdapter<ShowEntry>(database, "t_show") {
    override fun bind(statement: SupportSQLiteStatement, entity: ShowEntry) =
        bind(statement, entity.uuid, entity.siriusAdId, entity.scene, entity.time)
}

class ClickInsertionAdapter(database: RoomDatabase) : EventInsertionAdapter<ClickEntry>(database, "t_click") {
    override fun bind(statement: SupportSQLiteStatement, entity: ClickEntry) =
        bind(statement, entity.uuid, entity.siriusAdId, entity.scene, entity.time)
}

class BidInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<BidEntry>(database) {
    /**
     * Applies the same rule that 0 becomes a new key, over three columns with no ad id.
     */
    override fun createQuery() = "INSERT OR ABORT INTO `t_bid` (`uuid`,`scene`,`time`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: BidEntry) {
        statement.bindLong(1, entity.uuid)
        statement.bindString(2, entity.scene)
        statement.bindLong(3, entity.time)
    }
}

/** Writes a scene config, replacing the row of the same name. */
class ConfigInsertionAdapter(database: RoomDatabase, val dao: AdEventDaoImpl) : EntityInsertionAdapter<AdConfig>(database) {
    /**
     * REPLACE removes the row that conflicts with the new one, so storing a name again overwrites
     * its caps.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `t_scene_config` (`name`,`loads`,`fills`,`shows`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AdConfig) {
        statement.bindString(1, entity.name)
        // The Int caps are widened for bindLong. A 0 is stored as 0, which AdLoader's
        // checkIdConfig treats as no cap.
        statement.bindLong(2, entity.loads.toLong())
        statement.bindLong(3, entity.fills.toLong())
        statement.bindLong(4, entity.shows.toLong())
    }
}

class SceneCleanupAdapter(database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * Deletes every scene config row. AdLoader's loadConfig then stores a scene's row again the
     * next time it finds none.
     */
    override fun createQuery() = "DELETE FROM t_scene_config"
}
