package app.storage.dao


import config.AdConfig
import java.util.concurrent.Callable

/**
 * Wraps a config write in its own transaction so upsertConfig can run it inline or on the
 * transaction dispatcher.
 */
class ConfigUpsertCallable(
    val dao: AdEventDaoImpl,
    val item: AdConfig
) : Callable<Unit> {

    override fun call() {
        // If the insert throws, setTransactionSuccessful is skipped and ending the transaction discards the write.
        dao.database.beginTransaction()
        try {
            dao.configInserter.insert(item)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
