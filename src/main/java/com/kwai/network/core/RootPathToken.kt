/*
 * Path node for words starting with "$", bound to the execution context's root: evaluate reads
 * path from it through PathAccessor.getValue, and assign writes through WritableRoot.setPath.
 */
package com.kwai.network.core

class RootPathToken(name: String, val path: String?): PathNode(name) {

    override fun evaluate(context: ExecutionContext?, key: Any?): Any? {
        return PathAccessor.getValue(context?.root, path)
    }



    override fun assign(context: ExecutionContext?, value: Any?) {
        // With no context or no root the assignment is dropped silently; a root that is not a
        // writable WritableRoot throws.
        val root = context?.root ?: return
        if (root is WritableRoot && root.isWritable()) {
            root.setPath(path, value)
            return
        }
        throw IllegalArgumentException("can't set path for $root")
    }

    companion object {

        val resolver: PathNodeFactory = object : PathNodeFactory {
            override fun priority(): Int {
                return 6
            }

            // Priority 6: "$" gives a node with a null path, "$.a.b" gives path "a.b", and "$x" or
            // any other word gives null.
            override fun resolve(word: String): PathNode? {
                if (word.startsWith("$")) {
                    return if (word.length == 1) {
                        RootPathToken(word, null)
                    } else if (word.startsWith("$.")) {
                        RootPathToken(word, word.substring(2))
                    } else {
                        null
                    }
                }

                return null
            }
        }

    }


}
