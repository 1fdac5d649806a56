package com.kwai.network.core

/**
 * Resolves a word to a PathNode, or null when the word is not its kind; lower priority is asked
 * first.
 */
interface PathNodeFactory {
    fun priority(): Int

    /**
     * Returning null lets the next factory in priority order try the word.
     */
    fun resolve(word: String): PathNode?
}
