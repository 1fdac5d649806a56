/*
 * Maps every row of a bid query into BidEntry objects. The query is bound to the DAO's database.
 * Each call uses up the statement, which goes back to Room's pool afterwards.
 */
package app.storage.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

class BidQueryTask(
    val dao: AdEventDaoImpl,
    val statement: RoomSQLiteQuery
) : Callable<List<BidEntry>> {

    override fun call(): List<BidEntry> {
        // Runs on whatever thread CoroutinesRoom.execute dispatches to.
        val cursor = query(dao.database, statement, false, null)
        return try {
            val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
            val sceneIndex = getColumnIndexOrThrow(cursor, "scene")
            val timeIndex = getColumnIndexOrThrow(cursor, "time")
            val result = ArrayList<BidEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val entry = BidEntry(
                    cursor.getLong(uuidIndex),
                    cursor.getString(sceneIndex),
                    cursor.getLong(timeIndex)
                )
                result.add(entry)
            }
            result
        } finally {
            cursor.close()
            // The statement was released, so calling this task again would reuse a statement it no
            // longer holds.
            statement.release()
        }
    }
}
