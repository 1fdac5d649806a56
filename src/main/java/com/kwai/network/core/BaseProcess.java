package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A start-up process: runs its tasks in id order, those of priority MAX first, a failed task being reported and skipped, then
 * executes and hands the result to the listener.
 */
public abstract class BaseProcess {
    public abstract String getName();

    public abstract int getId();

    public abstract void addTasks(List<InitTask> result);

    public abstract void execute(Session context, Callback task);

    public void start(final SdkSession session, final InitListener listener) {
        listener.onStart();
        ServiceManager.init(session.context);
        JsonUtils.sdkConfig = session.config;
        List<InitTask> tasks = new ArrayList<>();
        addTasks(tasks);
        // Booleans sort false first, so tasks carrying TaskPriority (negated to false) come first,
        // and ties go by task id.
        tasks.sort(Comparator.comparing((InitTask t) -> !t.getClass().isAnnotationPresent(TaskPriority.class))
                .thenComparingInt(InitTask::getTaskId));
        for (InitTask task : tasks) {
            try {
                task.init(session.context);
            } catch (Throwable t) {
                AdLog.error(getName(), task.getErrorMessage(t), t);
                listener.onError(new InitResult(task.getTaskId(), task.getErrorMessage(t)));
            }
        }
        // Runs only after every task has been tried, whether or not some failed.
        execute(session, result -> listener.onInitResult(session, result));
    }
}
