/*
 * Reads and writes the load, bid, fill, show, click and scene config tables through Room. Each
 * read acquires a pooled RoomSQLiteQuery, binds its arguments and hands a Callable to
 * CoroutinesRoom.execute, which runs it on Room's query dispatcher. The Callable walks the cursor
 * into entry objects, then closes the cursor and releases the statement in a finally block. Four
 * of the getAll readers pass that Callable as a separate task class, which reaches the database
 * through this DAO. Each insert wraps one insertion adapter call in a begin, success, end
 * transaction, and joins the caller's transaction when one is already open.
 */
package app.storage.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import android.os.CancellationSignal
import com.jallazo.storage.AdsDatabase_Impl
import config.AdConfig
import converter.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.withContext

// Data access object implementation for the ad event and scene config tables
class AdEventDaoImpl(database: AdsDatabase_Impl) : AdEventDao {
    val converters = Converters()
    val database: RoomDatabase = database
    /**
     * Each inserter is bound to the same database. Every insert method uses only its matching
     * adapter, and only inside the transaction that method opens.
     */
    val loadInserter = LoadInsertionAdapter(database)
    val bidInserter = BidInsertionAdapter(database)
    val fillInserter = FillInsertionAdapter(database)
    val showInserter = ShowInsertionAdapter(database)
    val clickInserter = ClickInsertionAdapter(database)
    /**
     * Unlike the other adapters, this one also receives this DAO. ConfigUpsertCallable reaches it
     * through the dao reference, so it has to stay accessible from outside the class.
     */
    val configInserter = ConfigInsertionAdapter(database, this)

    init {
        SceneCleanupAdapter(database)
    }

    /**
     * Returns every scene config row in whatever order SQLite yields them, since the query has no
     * ORDER BY. An empty table gives an empty list.
     */
    override suspend fun getSceneConfigs(): List<AdConfig> {
        val sql = "SELECT * FROM t_scene_config"
        // The second argument is the number of bind slots and must match the placeholders in the
        // SQL, here zero.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // CoroutinesRoom.execute cancels this signal when the awaiting coroutine is cancelled.
        val cancellationSignal = CancellationSignal()
        // false means no transaction is opened for the read. The suspend call resumes with the
        // Callable's return value, or rethrows the exception it throws.
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<AdConfig>> {
            override fun call(): List<AdConfig> {
                // This runs on the dispatcher thread, not the caller's. The statement was already
                // acquired and bound before the Callable was dispatched.
                val cursor = query(database, statement, false, null)
                return try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, so a renamed column
                    // fails here before any row is read, and the finally block still cleans up.
                    val nameIdx = getColumnIndexOrThrow(cursor, "name")
                    val loadsIdx = getColumnIndexOrThrow(cursor, "loads")
                    val fillsIdx = getColumnIndexOrThrow(cursor, "fills")
                    val showsIdx = getColumnIndexOrThrow(cursor, "shows")
                    // The list is presized to the cursor's row count, so it does not regrow while
                    // rows are added.
                    val list = ArrayList<AdConfig>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The positional arguments must follow AdConfig's constructor order: name,
                        // loads, fills, shows.
                        val item = AdConfig(
                            cursor.getString(nameIdx),
                            cursor.getInt(loadsIdx),
                            cursor.getInt(fillsIdx),
                            cursor.getInt(showsIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    // Both calls run on every path, including when a column lookup throws. release
                    // returns the statement to Room's shared pool, so the statement must not be
                    // used after this point.
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * Counts the load rows for one ad id, with no time bound. COUNT(uuid) skips any row whose uuid
     * is NULL.
     */
    override suspend fun countLoads(siriusAdId: String): Int {
        val sql = "SELECT COUNT(uuid) FROM t_load WHERE siriusAdId=?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, siriusAdId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    // COUNT always returns exactly one row, so the 0 branch only guards against an
                    // empty cursor. Column 0 holds the count.
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Returns the shows for one scene, with the highest uuid first because of ORDER BY uuid DESC.
     */
    override suspend fun getShowsByScene(scene: String): List<ShowEntry> {
        val sql = "SELECT * FROM t_show WHERE scene=? ORDER BY uuid DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, scene)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<ShowEntry>> {
            override fun call(): List<ShowEntry> {
                val cursor = query(database, statement, false, null)
                return try {
                    val uuidIdx = getColumnIndexOrThrow(cursor, "uuid")
                    val idIdx = getColumnIndexOrThrow(cursor, "siriusAdId")
                    val sceneIdx = getColumnIndexOrThrow(cursor, "scene")
                    val timeIdx = getColumnIndexOrThrow(cursor, "time")
                    val list = ArrayList<ShowEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Columns map to ShowEntry as uuid, siriusAdId, scene, time. getAllShows
                        // uses the same order.
                        val item = ShowEntry(
                            cursor.getLong(uuidIdx),
                            cursor.getString(idIdx),
                            cursor.getString(sceneIdx),
                            cursor.getLong(timeIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * The time bound is exclusive. For example, with fills at times 100, 200 and 300 and since =
     * 200, only the row at 300 matches, so the result is 1.
     */
    override suspend fun countFillsSince(siriusAdId: String, since: Long): Int {
        val sql = "SELECT COUNT(uuid) FROM t_fill WHERE siriusAdId=? AND time > ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, siriusAdId)
        // bindLong binds a Long to slot 2, while bindString binds the String to slot 1; swapping them would
        // compare the id against time.
        statement.bindLong(2, since)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Like countFillsSince but with no time filter, so every fill row for the id is counted.
     */
    override suspend fun countFills(siriusAdId: String): Int {
        val sql = "SELECT COUNT(uuid) FROM t_fill WHERE siriusAdId=?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, siriusAdId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Same strict time > since rule as countFillsSince, applied to the t_show table.
     */
    override suspend fun countShowsSince(siriusAdId: String, since: Long): Int {
        val sql = "SELECT COUNT(uuid) FROM t_show WHERE siriusAdId=? AND time > ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, siriusAdId)
        statement.bindLong(2, since)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * LoadQueryTask takes over the statement's lifetime: it closes the cursor and releases the
     * statement once the rows are read.
     */
    override suspend fun getAllLoads(): List<LoadEntry> {
        val sql = "SELECT * FROM t_load"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, LoadQueryTask(this, statement))
    }

    /**
     * The write itself lives in ConfigUpsertCallable, which runs configInserter inside its own
     * begin, success, end transaction.
     */
    override suspend fun upsertConfig(item: AdConfig) {
        val callable = ConfigUpsertCallable(this, item)
        // Run directly when already inside an open transaction, else on the transaction dispatcher
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            // true makes Room run the callable on its transaction dispatcher rather than the
            // caller's thread.
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Records one fill row through fillInserter.
     */
    override suspend fun insertFill(item: FillEntry) {
        val callable = object : Callable<Unit> {
            override fun call() {
                // Begin, insert, mark successful, then end; if the insert throws, setTransactionSuccessful is skipped and
                // ending rolls the write back.
                database.beginTransaction()
                try {
                    fillInserter.insert(item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        // When an outer transaction is already open, beginTransaction nests inside it. If this
        // insert fails, the outer transaction is marked failed and rolls back as a whole when it
        // ends.
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Records one click row. It uses the same transaction and dispatch pattern as insertFill.
     */
    override suspend fun insertClick(item: ClickEntry) {
        val callable = object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    clickInserter.insert(item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Returns a list rather than a single config. The list is empty when no row has the name, and
     * has several entries if name is not unique in the table.
     */
    override suspend fun getSceneConfigByName(name: String): List<AdConfig> {
        val sql = "SELECT * FROM t_scene_config WHERE name=?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, name)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<AdConfig>> {
            override fun call(): List<AdConfig> {
                val cursor = query(database, statement, false, null)
                return try {
                    val nameIdx = getColumnIndexOrThrow(cursor, "name")
                    val loadsIdx = getColumnIndexOrThrow(cursor, "loads")
                    val fillsIdx = getColumnIndexOrThrow(cursor, "fills")
                    val showsIdx = getColumnIndexOrThrow(cursor, "shows")
                    val list = ArrayList<AdConfig>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = AdConfig(
                            cursor.getString(nameIdx),
                            cursor.getInt(loadsIdx),
                            cursor.getInt(fillsIdx),
                            cursor.getInt(showsIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * ClickQueryTask closes the cursor and releases the statement after mapping the rows.
     */
    override suspend fun getAllClicks(): List<ClickEntry> {
        val sql = "SELECT * FROM t_click"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, ClickQueryTask(this, statement))
    }

    /**
     * BidQueryTask closes the cursor and releases the statement after mapping the rows.
     */
    override suspend fun getAllBids(): List<BidEntry> {
        val sql = "SELECT * FROM t_bid"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, BidQueryTask(this, statement))
    }

    /**
     * Returns the bids for one scene, with the highest uuid first.
     */
    override suspend fun getBidsByScene(scene: String): List<BidEntry> {
        val sql = "SELECT * FROM t_bid WHERE scene=? ORDER BY uuid DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, scene)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<BidEntry>> {
            override fun call(): List<BidEntry> {
                val cursor = query(database, statement, false, null)
                return try {
                    // Only uuid, scene and time are read, because BidEntry is built from those
                    // three columns and no ad id.
                    val uuidIdx = getColumnIndexOrThrow(cursor, "uuid")
                    val sceneIdx = getColumnIndexOrThrow(cursor, "scene")
                    val timeIdx = getColumnIndexOrThrow(cursor, "time")
                    val list = ArrayList<BidEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = BidEntry(
                            cursor.getLong(uuidIdx),
                            cursor.getString(sceneIdx),
                            cursor.getLong(timeIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * Counts clicks for one ad id with time strictly after since.
     */
    override suspend fun countClicksSince(siriusAdId: String, since: Long): Int {
        val sql = "SELECT COUNT(uuid) FROM t_click WHERE siriusAdId=? AND time > ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, siriusAdId)
        statement.bindLong(2, since)
        // The CancellationSignal is created inline here. It serves the same role as the named
        // signal in the other readers.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Records one show row through showInserter. It uses the same nesting rules as insertFill.
     */
    override suspend fun insertShow(item: ShowEntry) {
        val callable = object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    showInserter.insert(item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Counts loads for one ad id with time strictly after since. For example, with since = 0,
     * every row with a positive time is counted.
     */
    override suspend fun countLoadsSince(siriusAdId: String, since: Long): Int {
        val sql = "SELECT COUNT(uuid) FROM t_load WHERE siriusAdId=? AND time > ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, siriusAdId)
        statement.bindLong(2, since)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Records one bid row through bidInserter.
     */
    override suspend fun insertBid(item: BidEntry) {
        val callable = object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    bidInserter.insert(item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * Maps every show row inline, with the same column order as getShowsByScene. No ordering is
     * applied.
     */
    override suspend fun getAllShows(): List<ShowEntry> {
        val sql = "SELECT * FROM t_show"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<ShowEntry>> {
            override fun call(): List<ShowEntry> {
                val cursor = query(database, statement, false, null)
                return try {
                    val uuidIdx = getColumnIndexOrThrow(cursor, "uuid")
                    val idIdx = getColumnIndexOrThrow(cursor, "siriusAdId")
                    val sceneIdx = getColumnIndexOrThrow(cursor, "scene")
                    val timeIdx = getColumnIndexOrThrow(cursor, "time")
                    val list = ArrayList<ShowEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = ShowEntry(
                            cursor.getLong(uuidIdx),
                            cursor.getString(idIdx),
                            cursor.getString(sceneIdx),
                            cursor.getLong(timeIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * Records one load row through loadInserter.
     */
    override suspend fun insertLoad(item: LoadEntry) {
        val callable = object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    loadInserter.insert(item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            CoroutinesRoom.execute(database, true, callable)
        }
    }

    /**
     * FillQueryTask closes the cursor and releases the statement after mapping the rows.
     */
    override suspend fun getAllFills(): List<FillEntry> {
        val sql = "SELECT * FROM t_fill"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, FillQueryTask(this, statement))
    }

    /**
     * Filters by scene instead of ad id. It counts shows across all ads in that scene with time
     * strictly after since.
     */
    override suspend fun countShowsInSceneSince(scene: String, since: Long): Int {
        val sql = "SELECT COUNT(uuid) FROM t_show WHERE scene=? AND time > ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, scene)
        statement.bindLong(2, since)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }

    /**
     * Returns the loads for one ad id, with the highest uuid first.
     */
    override suspend fun getLoadsByAdId(siriusAdId: String): List<LoadEntry> {
        val sql = "SELECT * FROM t_load WHERE siriusAdId=? ORDER BY uuid DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, siriusAdId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<List<LoadEntry>> {
            override fun call(): List<LoadEntry> {
                val cursor = query(database, statement, false, null)
                return try {
                    val uuidIdx = getColumnIndexOrThrow(cursor, "uuid")
                    val idIdx = getColumnIndexOrThrow(cursor, "siriusAdId")
                    val sceneIdx = getColumnIndexOrThrow(cursor, "scene")
                    val timeIdx = getColumnIndexOrThrow(cursor, "time")
                    val list = ArrayList<LoadEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = LoadEntry(
                            cursor.getLong(uuidIdx),
                            cursor.getString(idIdx),
                            cursor.getString(sceneIdx),
                            cursor.getLong(timeIdx)
                        )
                        list.add(item)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * Counts every show row for one ad id, with no time bound.
     */
    override suspend fun countShows(siriusAdId: String): Int {
        val sql = "SELECT COUNT(uuid) FROM t_show WHERE siriusAdId=?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, siriusAdId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, statement, false, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                return result
            }
        })
    }
}
