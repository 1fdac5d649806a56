/*
 * An interface that handles a Task, with a Callback class that only holds the SessionTasks target
 * given to it.
 */
package session;

import dispatch.Task;

public interface SessionTasks {
    void handle(Task task);

    final class Callback {
        public final SessionTasks target;

        public Callback(SessionTasks target) {
            this.target = target;
        }
    }
}
