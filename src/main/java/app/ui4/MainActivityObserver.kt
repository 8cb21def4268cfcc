/*
 * Drives a count badge on the Bookmarks navigation item from a list's size. It also chooses
 * between the two in-app update types from update info. The badge is inflated once, reused while
 * the list stays non-empty, and removed when the list is empty.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.abc.ResultConsumer
import app.basket.util.AppUpdateFlow
import app.basket.util.AppUpdateInfo
import app.basket.util.AppUpdateType
import app.di.InfoConfigRepository2
import app.listeners.SuccessListener
import app.res.ContextDrawables
import app.ui.nav.BottomNavBadgeListener
import app.ui.nav.BottomNavItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import kotlin.jvm.internal.p_2

/**
 * Updates the bookmarks badge and starts in-app updates for [MainActivity].
 */
class MainActivityObserver(
    private val activity: MainActivity,
) : ResultConsumer, SuccessListener, BottomNavBadgeListener {
    /**
     * Any non-list argument throws ClassCastException here. Only the list's size is used.
     */
    override fun accept(o: Any) {
        o as List<*>
        val bottomNavigationView: BottomNavigationView = activity.binding.bottomNavigation
        // The non-null assertion throws if the tab bar has no Bookmarks tab.
        val tab = activity.tabBarViewModel.tabFor(MainTab.Bookmarks)!!
        val bottomNavItemView = bottomNavigationView.findViewById<BottomNavItemView>(tab.navigationId)
        var notificationBadgeView = bottomNavItemView.findViewById<View>(R.id.notificationsBadgeRoot)
        if (o.size > 0) {
            if (notificationBadgeView == null) {
                val inflater = LayoutInflater.from(activity)
                // Because attachToRoot is true, inflate returns the nav item itself, so the text
                // view lookup below searches the whole item.
                notificationBadgeView = inflater.inflate(R.layout.notification_badge, bottomNavItemView, true)
            }
            val textView = notificationBadgeView.findViewById<TextView>(R.id.notificationsBadgeTextView)

            signInOrSignUp(textView, 1, 11, 1, 1)
            val drawable = ContextDrawables.getDrawable(activity, R.drawable.notification_badge_background)
            drawable?.setTint(p_2.i1((activity.vennConfig as InfoConfigRepository2).theme2.badgeColor.color))
            textView.background = drawable
            textView.text = o.size.toString()
        } else {
            // An empty list removes a found badge, so the next non-empty list inflates a fresh
            // one.
            val badgeView = notificationBadgeView
            if (badgeView != null) {
                bottomNavItemView.removeView(badgeView)
            }
        }
    }

    override fun onSuccess(o: Any) {
        o as AppUpdateInfo
        // Update type 1 once the update has been available for at least 4 days, else type 0
        if (o.updateAvailability == 2 && o.stalenessDays >= 4 && o.intentFor(AppUpdateType.fromCode(1)) != null) {
            // Fails if the update manager was never injected
            activity.appUpdateManager
            AppUpdateFlow.start(o, 1, activity)
            return
        } else if (o.updateAvailability == 2 && o.intentFor(AppUpdateType.fromCode(0)) != null) {
            activity.appUpdateManager
            AppUpdateFlow.start(o, 0, activity)
            return
        }
    }
}
