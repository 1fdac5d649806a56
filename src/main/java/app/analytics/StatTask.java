/*
 * A queued unit of work: send returns true to leave the dispatcher's queue and false to stay in it
 * for a retry.
 */
package app.analytics;

public abstract class StatTask {
    public abstract boolean send();
}
