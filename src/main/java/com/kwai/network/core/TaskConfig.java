/*
 * Holds the Priority enum for tasks, whose only value is MAX.
 */
package com.kwai.network.core;

public class TaskConfig {
    public enum Priority {
        MAX
    }
}
