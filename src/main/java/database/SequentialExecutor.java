package database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import dispatch.ForwardingRunnable;

/** Runs the commands given to it one at a time, in order, on the wrapped executor. */
public final class SequentialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new ForwardingRunnable(9, command, this));
        // Starts a command only when none is active; otherwise it waits in the queue.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // Leaves active null on an empty queue, so the next execute starts at once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
