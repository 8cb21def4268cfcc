/*
 * Counts started activities for the whole process through one activity lifecycle listener, so
 * isForeground is true while at least one activity is between onStart and onStop. The count means
 * nothing until register has run, and register adds the listener only on its first call.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The MoEngage core's activity lifecycle registration (vendored core): registered once per
 * process, it counts the started activities, so isForeground tells whether one is showing.
 */
object LifecycleRegistrar {
    private var registered = false

    @Volatile
    var startedActivities = 0
        private set

    val isForeground: Boolean get() = startedActivities > 0

    @JvmStatic
    fun register(application: Application) {
        // The check and set happen together under the lock, so two first calls made at the same
        // moment cannot both add a listener.
        synchronized(this) {
            if (registered) return
            registered = true
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            // The floor at zero matters when register runs while an activity is already started.
            // That start was never counted, so its stop leaves the count at 0 instead of -1.
            override fun onActivityStopped(activity: Activity) { if (startedActivities > 0) startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
