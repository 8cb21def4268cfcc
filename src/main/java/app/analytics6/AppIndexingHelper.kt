/*
 * Keeps a weak reference to an activity, a main-thread handler, a timer slot and the hash of the
 * last UI tree the server accepted. scheduleIndexing builds a k_2 from this helper, wraps it in an
 * l_2 of kind 29 and submits it to the executor from a0_2.c().
 */
package app.analytics6

import android.app.Activity
import android.os.Handler
import android.os.Looper
import io.sentry.k_2
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.RejectedExecutionException
import sb.a0_2
import u3.l_2

class AppIndexingHelper(activity: Activity) {
    /**
     * Read and written by TaskRunnable type 0, which skips a send when a new tree hashes to this
     * value and sets it only after the server reports success.
     */
    var lastTreeHash: String? = null
    /**
     * Weak, so the helper never keeps the activity from being collected.
     */
    val activityRef: WeakReference<Activity>
    var timer: Timer? = null
    val handler: Handler

    init {
        activityRef = WeakReference(activity)
        handler = Handler(Looper.getMainLooper())
    }

    fun scheduleIndexing() {
        val indexingRunnable = k_2(
            this,
            2
        )
        try {
            a0_2.c()
                .execute(
                    l_2(
                        29,
                        this,
                        indexingRunnable
                    )
                )
        } catch (e: RejectedExecutionException) {
            // A refused submission is only logged, so the caller continues without an indexing
            // job.
            y.b.Y(
                TAG,
                "Error scheduling indexing job",
                e
            )
        }
    }

    companion object {
        /**
         * canonicalName can be null, for example for local or anonymous classes, so an empty tag
         * is used then.
         */
        val TAG = AppIndexingHelper::class.java.canonicalName ?: ""
    }
}
