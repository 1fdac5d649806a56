/*
 * Fans each log call out to every planted tree: the companion object is itself a Tree, and each of
 * its overrides loops over a volatile array that plant replaces with a new, larger copy, so a loop
 * keeps iterating the snapshot it started with. Until a tree is planted, every call does nothing.
 * Tags live in a ThreadLocal per tree, so setting one affects only the calling thread. DebugTree
 * reads that tag when it prints through the platform log and falls back to "App" when none is set.
 */
package app.logging

import android.util.Log

class Logger {

    /** Forwards every call to each tree in [trees]. */
    companion object BroadcastTree : Tree() {
        /**
         * Both fields point at the companion itself and, being JvmField, appear to Java callers as
         * static fields of Logger.
         */
        @JvmField
        val broadcaster: BroadcastTree = this
        @JvmField
        val tree: Tree = this

        @Volatile
        private var trees = arrayOf<Tree>()

        /**
         * Appending builds a new array; planting the same tree twice makes it receive every call
         * twice.
         */
        fun plant(tree: Tree) {
            trees += tree
        }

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

        override fun error(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(message, *args)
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
         * Sets the tag only on the current thread and only in trees already planted, so a tree
         * planted later starts with no tag.
         */
        fun setTag(tag: String) {
            for (tree in trees) {
                tree.tag.set(tag)
            }
        }

        /**
         * Routed to setTag, so the companion's own tag ThreadLocal is never written.
         */
        override fun tag(tag: String) = setTag(tag)

        fun logd(message: String?) = debug(message)

        fun logi(message: String?) = info(message)

        @JvmStatic
        fun log(tag: String, message: String?) {
            // The tag stays set on this thread after the call, so later calls from the same thread
            // keep using it.
            setTag(tag)
            debug(message)
        }
    }

    abstract class Tree {
        val tag = ThreadLocal<String>()

        open fun tag(tag: String) = this.tag.set(tag)
        fun exception(t: Throwable?) = error(t)
        abstract fun error(message: String?, vararg args: Any?)

        abstract fun verbose(t: Throwable?)
        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(t: Throwable?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun error(t: Throwable?, vararg args: Any?)
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
    }

    /** The tree that prints each line to the platform log under its thread's tag. */
    open class DebugTree : Tree() {
        private fun print(priority: Int, message: String?, args: Array<out Any?>) {
            // Formatting runs only when args are given, so a message holding a percent sign and no
            // args prints as is, and a null message prints as the text null.
            val text = if (args.isEmpty()) message.toString() else String.format(message.toString(), *args)
            Log.println(priority, tag.get() ?: "App", text)
        }

        override fun verbose(t: Throwable?) = print(Log.VERBOSE, Log.getStackTraceString(t), emptyArray())
        override fun verbose(message: String?, vararg args: Any?) = print(Log.VERBOSE, message, args)
        override fun debug(t: Throwable?) = print(Log.DEBUG, Log.getStackTraceString(t), emptyArray())
        override fun debug(message: String?, vararg args: Any?) = print(Log.DEBUG, message, args)
        /**
         * The args are ignored here; only the stack trace text is printed.
         */
        override fun error(t: Throwable?, vararg args: Any?) = print(Log.ERROR, Log.getStackTraceString(t), emptyArray())
        override fun error(message: String?, vararg args: Any?) = print(Log.ERROR, message, args)
        override fun info(message: String?, vararg args: Any?) = print(Log.INFO, message, args)
        override fun warn(message: String?, vararg args: Any?) = print(Log.WARN, message, args)
    }
}
