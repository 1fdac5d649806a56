package com.kwai.network.core

/**
 * A reference resolved from a word: a literal or a path; it is read through evaluate.
 */
abstract class PathNode(val name: String) : Reference(name) {
    abstract fun evaluate(context: ExecutionContext?, key: Any?): Any?

    open fun assign(context: ExecutionContext?, value: Any?) {
        // Read-only unless a subclass overrides assign.
        throw IllegalArgumentException("can't assign to $name")
    }

    /**
     * The key given to get is passed on as evaluate's key.
     */
    override fun get(context: ExecutionContext?, key: String): Any? = evaluate(context, key)

    override fun set(context: ExecutionContext?, value: Any?) = assign(context, value)
}
