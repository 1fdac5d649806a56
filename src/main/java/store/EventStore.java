/*
 * Queues events as JSON text in a SQLite table with auto-increment ids. The helper is made on
 * first use from SdkContext.context, so that context must be set by then. peek() reads up to a
 * limit of the oldest rows in id order and records the last id in lastId. removeUpTo() then
 * deletes that id and everything older. Every method is synchronized on the store.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import core.SdkContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventStore {
    public long lastId;
    SQLiteOpenHelper helper;

    synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(SdkContext.context, "sirius_events.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // AUTOINCREMENT keeps ids growing even after deletes, so deleting up to an old
                    // id never reaches a newer row.
                    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int from, int to) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public synchronized void add(JSONObject event) {
        ContentValues values = new ContentValues();
        values.put("data", event.toString());
        db().insert("events", null, values);
    }

    public synchronized JSONArray peek(int limit) {
        JSONArray events = new JSONArray();
        try (Cursor cursor = db().query("events", new String[]{"_id", "data"}, null, null, null, null,
                "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Rows come in _id order, so after the loop this holds the highest id returned.
                lastId = cursor.getLong(0);
                // If parsing throws, the catch below ends the loop and the events read so far are
                // still returned.
                events.put(new JSONObject(cursor.getString(1)));
            }
        } catch (Exception ignored) {
        }
        return events;
    }

    public synchronized void removeUpTo(long id) {
        db().delete("events", "_id <= ?", new String[]{String.valueOf(id)});
    }

    public synchronized int count() {
        return (int) android.database.DatabaseUtils.queryNumEntries(db(), "events");
    }
}
