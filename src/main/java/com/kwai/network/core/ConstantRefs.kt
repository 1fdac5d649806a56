/*
 * Tries the literal and root-path resolvers in ascending priority order, sorted once, and returns
 * the first non-null reference, or null if none matches.
 */
package com.kwai.network.core

/**
 * The literal words and the "$" root paths.
 */
object ConstantRefs : RefFactory {
    override val name: String = "constants"

    private val resolvers = listOf(LiteralValue.resolver, RootPathToken.resolver).sortedBy { it.priority() }

    override fun lookup(name: String): Reference? {
        for (resolver in resolvers)
            resolver.resolve(name)?.let { return it }
        return null
    }
}
