package app.storage.dao

import java.util.concurrent.Callable

/**
 * Reads every bid row; the caller supplies a statement with no bind arguments.
 */
class BidQueryTask(
    val dao: AdEventDaoImpl,
    val statement: q3.p_2
) : Callable<List<BidEntry>> {

    override fun call(): List<BidEntry> {
        // The cursor comes from the DAO's database, so this task must run where that database
        // allows queries.
        val cursor = s3.b_2.b(dao.database, statement)
        return try {
            val uuidIndex = s3.a_2.a(cursor, "uuid")
            val sceneIndex = s3.a_2.a(cursor, "scene")
            val timeIndex = s3.a_2.a(cursor, "time")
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
            // Releasing here means the statement is single use; a second call would need a new
            // one.
            statement.release()
        }
    }
}
