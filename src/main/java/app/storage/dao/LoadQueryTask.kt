/*
 * Maps the rows of a load query into LoadEntry objects, in uuid, siriusAdId, scene, time order. It
 * closes the cursor and releases the pooled statement when done, so each instance serves one call.
 */
package app.storage.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

class LoadQueryTask(
    val dao: AdEventDaoImpl,
    val statement: RoomSQLiteQuery
) : Callable<List<LoadEntry>> {

    override fun call(): List<LoadEntry> {
        val cursor = query(dao.database, statement, false, null)
        return try {
            val uuidIdx = getColumnIndexOrThrow(cursor, "uuid")
            val siriusAdIdIdx = getColumnIndexOrThrow(cursor, "siriusAdId")
            val sceneIdx = getColumnIndexOrThrow(cursor, "scene")
            val timeIdx = getColumnIndexOrThrow(cursor, "time")
            // The list is presized to the row count; an empty result gives an empty list.
            val result = ArrayList<LoadEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val entry = LoadEntry(
                    cursor.getLong(uuidIdx),
                    cursor.getString(siriusAdIdIdx),
                    cursor.getString(sceneIdx),
                    cursor.getLong(timeIdx)
                )
                result.add(entry)
            }
            result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
