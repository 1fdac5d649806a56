package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

/**
 * Each instance gets its own c object and an empty list e. d starts false.
 */
class FullyDrawnReporter(executor: Executor, b: ReportOrClearFunction) {
    @JvmField var d: Boolean = false
    @JvmField val a: Executor = executor
    @JvmField val b: () -> Unit = b
    @JvmField val c: Any = Any()
    @JvmField val e: ArrayList<Any?> = ArrayList()
}
