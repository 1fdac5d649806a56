/*
 * Resolves bare names to references that read and write through an ExecutionContext. Dotted names
 * and names starting with "$" return null.
 */
package com.kwai.network.core

/**
 * "value" is the context's current value; any other word is a variable of the context.
 */
object BuiltinRefs : RefFactory {
    override val name: String = "variables"

    override fun lookup(name: String): Reference? {
        if (name.contains('.') || name.startsWith("$"))
            return null
        if (name == "value")
            return object : Reference(name) {
                // With a null context, get returns null and set does nothing.
                override fun get(context: ExecutionContext?, key: String): Any? = context?.value

                override fun set(context: ExecutionContext?, value: Any?) {
                    context?.value = value
                }
            }
        return object : Reference(name) {
            /**
             * Reads the key passed to get; a null context, a missing map or a missing entry all
             * give null.
             */
            override fun get(context: ExecutionContext?, key: String): Any? = context?.variables?.get(key)

            override fun set(context: ExecutionContext?, value: Any?) {
                // Unlike a read, a write needs a context and throws without one.
                val ctx = context ?: throw IllegalArgumentException("no context to set $key")
                // The variable map is created on the first write and stored back into the context.
                val variables = ctx.variables ?: HashMap<String, Any?>().also { ctx.variables = it }
                variables[key] = value
            }
        }
    }
}
