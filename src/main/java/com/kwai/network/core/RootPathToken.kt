package com.kwai.network.core

class RootPathToken(name: String, val path: String?): PathNode(name) {

    override fun evaluate(context: ExecutionContext?, o: Any?): Any? {
        return PathAccessor.getValue(context?.root, path)
    }



    override fun assign(context: ExecutionContext?, o: Any?) {
        // With no context or a null root, the assignment is silently dropped.
        val root = context?.root ?: return
        if (root is WritableRoot && root.isWritable()) {
            root.setPath(path, o)
            return
        }
        // Roots that are not WritableRoot, or not currently writable, reject assignment.
        throw IllegalArgumentException("can't set path for $root")
    }

    companion object {

        val resolver: PathNodeFactory = object : PathNodeFactory {
            override fun priority(): Int {
                return 6
            }

            // "$" alone gives a null path, meaning the whole root, and "$.a.b" gives path "a.b".
            // Other words starting with "$" return null so other resolvers can try them.
            override fun resolve(str: String): PathNode? {
                if (str.startsWith("$")) {
                    return if (str.length == 1) {
                        RootPathToken(str, null)
                    } else if (str.startsWith("$.")) {
                        RootPathToken(str, str.substring(2))
                    } else {
                        null
                    }
                }

                return null
            }
        }

    }


}
