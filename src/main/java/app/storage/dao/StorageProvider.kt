package app.storage.dao

import android.content.Context
import androidx.room.Room
import com.jallazo.storage.AdsDatabase

/** Holds the app's one ads database, made at start. */
object StorageProvider {
    var database: AdsDatabase? = null

    fun init(context: Context) {
        database = Room.databaseBuilder(context, AdsDatabase::class.java, "ads.db").build()
    }
}
