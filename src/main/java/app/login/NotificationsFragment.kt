/*
 * Hosts the Compose notifications screen inside a ComposeView. On each resume it checks the
 * "notificationsManaged" flag and leaves the screen once the flag is set: it goes to the next
 * onboarding step if there is one, otherwise it opens home. The screen is tracked under the name
 * "notifications".
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import core.PushHandler
import core.TrackedScreen
import navigation.MainActivityRouter
import navigation.OnBoardingAction
import navigation.OnBoardingNavigation
import storage.VennSharedPreferencesImpl

class NotificationsFragment : HiltFragmentBaseWithStore(), TrackedScreen {
    /**
     * The composable reads this field to pick the theme, so it must be set before onCreateView
     * runs.
     */
    lateinit var vennConfig: VennConfig
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var pushHandler: PushHandler
    lateinit var onBoardingNavigation: OnBoardingNavigation
    lateinit var mainActivityRouter: MainActivityRouter

    /**
     * Builds a new ComposeView on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ComposeContentLambda(this)
        }
        return composeView
    }

    // Leaves the screen once notifications have been handled.
    override fun onResume() {
        super.onResume()
        // A missing key reads as false, so the screen stays open until the flag is stored.
        if ((vennSharedPreferences as VennSharedPreferencesImpl).prefs.getBoolean("notificationsManaged", false)) {
            if (onBoardingNavigation.hasNextStep()) {
                mainActivityRouter.navigate(OnBoardingAction.NEXT)
            } else {
                mainActivityRouter.openHome(false)
            }
        }
    }

    override fun shouldTrack(): Boolean = true

    override fun screenName(): String = "notifications"

    /**
     * Both name methods return "notifications".
     */
    override fun getScreenName(): String = screenName()
}
