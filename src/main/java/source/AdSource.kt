package source

import android.app.Application
import app.ads.listener.AdLoadContext
import app.ads.listener.InitResult
import app.ads.listener.AdType
import org.json.JSONObject
import v4.AdItem

/** One ad network the mediation loads from, registered under [name] (an id config's source). */
interface AdSource {
    val name: String

    fun supports(type: AdType): Boolean

    /**
     * Takes the source's own settings object and returns its init outcome.
     */
    suspend fun init(application: Application, settings: JSONObject): InitResult

    suspend fun load(context: AdLoadContext): app.ads.result.AdResult<AdItem>
}
