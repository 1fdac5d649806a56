package com.kwai.network.core

object VersionComparator {
    /**
     * Compares dotted versions part by part as numbers, so "1.10" is after "1.9"; a missing part
     * counts as 0.
     */
    @JvmStatic
    fun compare(a: String, b: String): Int {
        val left = a.split('.')
        val right = b.split('.')
        for (i in 0 until maxOf(left.size, right.size)) {
            // A part that is not a number counts as 0, so "1.x" equals "1.0", and "1.2" equals
            // "1.2.0".
            val c = (left.getOrNull(i)?.trim()?.toIntOrNull() ?: 0).compareTo(right.getOrNull(i)?.trim()?.toIntOrNull() ?: 0)
            if (c != 0)
                return c
        }
        return 0
    }
}
