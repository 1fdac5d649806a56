/*
 * Outcome of one start-up task: the task's id and a message, both final.
 */
package com.kwai.network.core;

public class InitResult {
    public final int taskId;
    public final String message;

    public InitResult(int taskId, String message) {
        this.taskId = taskId;
        this.message = message;
    }
}
