package com.kwai.network.core

/**
 * A value that runs when a function such as eval or if evaluates it; name tells which caller ran it.
 */
interface Evalable {
    /**
     * Implementations must handle a null ctx, since the parameter allows it.
     */
    fun evaluate(ctx: ExecutionContext?, name: String): Any?
}
