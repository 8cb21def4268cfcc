/*
 * Wraps a Firebase Analytics instance obtained from the given context. It logs screen_view events
 * carrying a screen name and the screen class's simple name, and passes other events through
 * unchanged.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

public class ScreenViewTracker(context: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logScreenView(screenClass: Class<*>, screenName: String) {
        // simpleName drops the package, e.g. a class app.ui.HomeActivity is reported as
        // HomeActivity.
        val bundle: Bundle = bundleOf(
            Pair(
                FirebaseAnalytics.Param.SCREEN_NAME,
                screenName
            ),
            Pair(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                screenClass.simpleName
            )
        )
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /** Logs the event [name] with its [params] (the orders list's view_order). */
    fun logEvent(name: String, params: Bundle) {
        analytics.logEvent(name, params)
    }
}
