/*
 * Holds one Executor in a public final field, fixed at construction.
 */
package executors;

import java.util.concurrent.Executor;

public final class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }
}
