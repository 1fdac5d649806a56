/*
 * Marker type for the work items that TaskProcessor and SessionTasks accept; it declares no
 * methods.
 */
package dispatch;

public interface Task {
}
