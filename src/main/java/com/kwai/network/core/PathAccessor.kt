package com.kwai.network.core

import org.json.JSONArray
import org.json.JSONObject

object PathAccessor {
    /**
     * Follows a dotted path through maps, lists and JSON; a null path gives the root itself and a
     * missing step gives null.
     */
    @JvmStatic
    fun getValue(root: Any?, path: String?): Any? {
        var current: Any? = root
        if (path == null)
            return current
        // An empty path still gives one empty step, so the root is looked up with an empty key.
        for (step in path.split('.')) {
            current = when (current) {
                is Map<*, *> -> current[step]
                is JSONObject -> current.opt(step)
                is List<*> -> step.toIntOrNull()?.let { current.getOrNull(it) }
                is JSONArray -> step.toIntOrNull()?.let { current.opt(it) }
                else -> null
            }
        }
        // JSON's null object becomes plain null, so callers test one value.
        return if (current == JSONObject.NULL) null else current
    }
}
