package app.logging

import java.util.ArrayList

class Logger {

    /** Forwards every call to each tree in [trees]. */
    companion object Broadcaster : LogTree() {

        init {
            ArrayList<LogTree>()
        }

        /**
         * Each loop reads this array reference once, so a dispatch uses one whole snapshot even if
         * another thread swaps the array during the loop.
         */
        @Volatile
        private var trees = arrayOf<LogTree>()

        /**
         * With no trees installed, every call here does nothing.
         */
        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.verbose(message, *args)
            }
        }

        override fun verbose(t: Throwable?) {
            for (tree in trees) {
                tree.verbose(t)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        override fun debug(t: Throwable?) {
            for (tree in trees) {
                tree.debug(t)
            }
        }

        override fun error(t: Throwable?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(t, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.warn(message, *args)
            }
        }

        /**
         * The tag is thread-local, so it is set only for the calling thread and only on trees
         * present at this moment.
         */
        fun setTag(tag: String) {
            for (tree in trees) {
                tree.tag.set(tag)
            }
        }
    }

    /**
     * [tag] is a ThreadLocal, so each thread sees only the tag it set itself.
     */
    abstract class LogTree {
        val tag = ThreadLocal<String>()

        abstract fun verbose(t: Throwable?)
        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(t: Throwable?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun error(t: Throwable?, vararg args: Any?)
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
    }
}
