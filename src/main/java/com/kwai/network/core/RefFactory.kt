/*
 * Looks up a Reference by name, returning null when there is none, and exposes its own name.
 */
package com.kwai.network.core

interface RefFactory {
    val name: String

    fun lookup(name: String): Reference?
}
