package app.storage.dao

import android.content.Context
import androidx.room.Room
import com.jallazo.storage.AdsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Holds the app's one ads database, made at start, and the scope its writes run on. */
object StorageProvider {
    var database: AdsDatabase? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Must run before anything reads database, which stays null until then. Each call builds a new
     * database and replaces the old one.
     */
    fun init(context: Context) {
        database = Room.databaseBuilder(context, AdsDatabase::class.java, "ads.db").build()
    }
}
