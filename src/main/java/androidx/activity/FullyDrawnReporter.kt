package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

/**
 * Each instance gets its own lock object and an empty list onReportCallbacks. reportedFullyDrawn starts false.
 */
class FullyDrawnReporter(executor: Executor, reportFullyDrawn: ReportOrClearFunction) {
    @JvmField var reportedFullyDrawn: Boolean = false
    @JvmField val executor: Executor = executor
    /**
     * The constructor takes a ReportOrClearFunction but keeps it only as a function of no
     * arguments.
     */
    @JvmField val reportFullyDrawn: () -> Unit = reportFullyDrawn
    @JvmField val lock: Any = Any()
    @JvmField val onReportCallbacks: ArrayList<Any?> = ArrayList()
}
