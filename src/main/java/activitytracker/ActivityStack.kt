/*
 * Keeps weak references to activities as the application's lifecycle callbacks report them. A
 * reference is added when an activity is created and removed when it is destroyed. It only
 * receives events once it is registered as the application's activity lifecycle callbacks.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The created, not yet destroyed activities, fed by the application's activity callbacks.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<WeakReference<Activity>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compares by identity, and in the same pass drops any reference whose activity has
        // already been collected, so cleared entries do not pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
