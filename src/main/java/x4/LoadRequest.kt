package x4

import android.content.Context

/**
 * One request for a scene's ad; [timeout] bounds the wait for a cached ad, in milliseconds.
 */
data class LoadRequest(val scene: String, val context: Context, val timeout: Long = 5000L)
