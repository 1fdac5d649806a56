/*
 * Marks classes that have thrown. handleThrowable adds the owner to a synchronized set and logs
 * the throwable as a warning under the owner's class name. isCrashing reports whether the owner is
 * in that set.
 */
package app.crash;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashGuard {
    static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());

    public static boolean isCrashing(Class<?> owner) {
        return crashing.contains(owner);
    }

    public static void handleThrowable(Class<?> owner, Throwable t) {
        crashing.add(owner);
        Log.w("CrashGuard", owner.getName(), t);
    }
}
