package com.kwai.network.core

/**
 * A name in an expression that can be read and, for assignment, written.
 */
abstract class Reference(val key: String) {
    /**
     * This key argument is separate from the key the reference was made with.
     */
    abstract fun get(context: ExecutionContext?, key: String): Any?

    abstract fun set(context: ExecutionContext?, value: Any?)
}
