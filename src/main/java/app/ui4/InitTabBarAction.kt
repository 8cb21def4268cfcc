/*
 * Logs at error level, then has the tab bar view model load items for the activity.
 */
package app.ui4

import com.dorravex.android.ui.MainActivity
import timber.log.Timber

suspend fun initTabBarAction(self: MainActivity) {
            val me = self
            val model = me.tabBarViewModel
            Timber.e("initializeTabBar")
            model.loadTabBarItems(me)
        }
