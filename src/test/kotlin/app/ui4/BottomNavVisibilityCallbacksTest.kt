/*
 * Three bare fragments drive BottomNavVisibilityCallbacks, which is registered on a plain
 * AppCompatActivity's fragment manager together with a standalone BottomNavigationView. Each
 * replace is committed with commitNow, so the callbacks have run before the tab bar's visibility
 * is read. The pages differ only in AvailabilityCheck: one returns true, one returns false, and
 * one does not implement it.
 */
package app.ui4

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.AvailabilityCheck
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * isAvailable returns true; after this page, the test expects the tab bar GONE.
 */
class FullScreenPage : Fragment(), AvailabilityCheck {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun isAvailable() = true
}

/**
 * isAvailable returns false; after this page, the test expects the tab bar VISIBLE.
 */
class TabbedPage : Fragment(), AvailabilityCheck {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun isAvailable() = false
}

/**
 * Without AvailabilityCheck, this page leaves the tab bar as it was.
 */
class PlainPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}

// Main screen, tab host: the tab bar follows the shown screen. A screen that reports itself as
// full screen hides it, a tabbed screen shows it, and a screen that says neither keeps the state.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavVisibilityCallbacksTest {

    @Test
    fun theTabBarFollowsTheShownScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val tabBar = BottomNavigationView(activity)
        val fragmentManager = activity.supportFragmentManager
        // Registered with recursive set to false, so only fragments added directly to this manager
        // are reported.
        fragmentManager.registerFragmentLifecycleCallbacks(BottomNavVisibilityCallbacks(tabBar, fragmentManager), false)

        fragmentManager.beginTransaction().replace(container.id, FullScreenPage()).commitNow()
        assertEquals(View.GONE, tabBar.visibility)

        fragmentManager.beginTransaction().replace(container.id, PlainPage()).commitNow()
        // GONE carries over from the full-screen page.
        assertEquals(View.GONE, tabBar.visibility)

        fragmentManager.beginTransaction().replace(container.id, TabbedPage()).commitNow()
        assertEquals(View.VISIBLE, tabBar.visibility)
    }
}
