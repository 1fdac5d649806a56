/*
 * An interface that processes a Task, with a Callback class that only holds the TaskProcessor it
 * was built with.
 */
package loader;

import dispatch.Task;

public interface TaskProcessor {
    void process(Task task);

    final class Callback {
        public final TaskProcessor owner;

        public Callback(TaskProcessor owner) {
            this.owner = owner;
        }
    }
}
