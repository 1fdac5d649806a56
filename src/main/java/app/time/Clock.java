/*
 * Class whose only member is a static, mutable shared instance.
 */
package app.time;

public final class Clock {
    public static Clock instance;
}
