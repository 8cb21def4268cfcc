/*
 * Fragment lifecycle listener that shows or hides the bottom navigation bar whenever a fragment
 * resumes or creates its view. It also logs a Sentry breadcrumb for each created view. The hidden
 * flag carries over between fragments, because only fragments implementing AvailabilityCheck
 * change it.
 */
package app.ui4

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.AvailabilityCheck
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.sentry.Breadcrumb
import io.sentry.Sentry

class BottomNavVisibilityCallbacks(
    val bottomNav: BottomNavigationView,
    val fragmentManager: FragmentManager
) : FragmentManager.FragmentLifecycleCallbacks() {

    var bottomNavHidden = false // Initial state

    /** MainActivityResultHandler's name for [bottomNavHidden]. */
    val isBottomNavHidden: Boolean get() = bottomNavHidden

    private fun updateBottomNavVisibility(f: Fragment) {
        // Keep the previous state unless the fragment implements AvailabilityCheck
        (f as? AvailabilityCheck)?.let {
            // An available fragment hides the bar: isAvailable() returning true sets the flag, and
            // the bar becomes GONE.
            bottomNavHidden = it.isAvailable()
        }

        bottomNav.visibility = if (bottomNavHidden) View.GONE else View.VISIBLE
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        updateBottomNavVisibility(f)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
        updateBottomNavVisibility(f)

        val event = Breadcrumb().apply {
            message = "${f.tag} - ${f.javaClass.simpleName}"
            category = "fragment_navigation"
        }

        // Every argument value is stored as text, so a null value is recorded as the string
        // "null".
        f.arguments?.keySet()?.forEach { key ->
            event.setData(key, f.arguments?.get(key).toString())
        }

        Sentry.addBreadcrumb(event)
    }
}
