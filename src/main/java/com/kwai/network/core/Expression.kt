/*
 * Evaluates an input against an optional ExecutionContext and may throw JSONException.
 */
package com.kwai.network.core

import org.json.JSONException

interface Expression {
    @Throws(JSONException::class)
    fun evaluate(context: ExecutionContext?, input: Any?): Any?
}
