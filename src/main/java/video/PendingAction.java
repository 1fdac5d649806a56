/*
 * A single-method interface whose perform() takes no arguments and returns nothing.
 */
package video;

public interface PendingAction {
    void perform();
}
