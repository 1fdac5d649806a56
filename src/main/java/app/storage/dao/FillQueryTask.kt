package app.storage.dao

import java.util.concurrent.Callable

/**
 * Reads every fill row; the cursor and statement are freed even if mapping fails.
 */
class FillQueryTask(
    val dao: AdEventDaoImpl,
    val statement: q3.p_2
) : Callable<List<FillEntry>> {

    override fun call(): List<FillEntry> {
        val cursor = s3.b_2.b(dao.database, statement)
        return try {
            val uuidIdx = s3.a_2.a(cursor, "uuid")
            val siriusAdIdIdx = s3.a_2.a(cursor, "siriusAdId")
            val sceneIdx = s3.a_2.a(cursor, "scene")
            val timeIdx = s3.a_2.a(cursor, "time")
            // Sized to the row count, so an empty table yields an empty list rather than null.
            val result = ArrayList<FillEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val entry = FillEntry(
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
            // The statement is released after use, so this task can run only once per statement.
            statement.release()
        }
    }
}
