/*
 * Sends a named event to the shared SiriusClient after running its properties through
 * JsonSanitizer, and returns the client's result.
 */
package engine

import analytics.JsonSanitizer
import analytics.SiriusClient
import org.json.JSONObject

object EventLogger {
    fun report(name: String, props: JSONObject): Boolean =
        SiriusClient.Holder.INSTANCE.reportEvent(name, JsonSanitizer.sanitize(props))
}
