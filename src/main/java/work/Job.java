/*
 * A single-method interface with a no-argument execute() that returns nothing.
 */
package work;

public interface Job {
    void execute();
}
