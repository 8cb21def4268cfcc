package app.startscreen

import app.login.LoginPreference
import app.login.LoginScreenType
import app.settings2.ToolbarMode
import app.ui4.NavigationDirection

/**
 * The start screen's buttons: [kind] 0 opens the login screen (where one signs in or signs up),
 * any other kind goes on as a guest, to the next onboarding step or, after the last, to home.
 */
class StartFragmentAction(private val fragment: StartFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.mainActivityRouter.showLoginScreen(ToolbarMode.NoToolbar, LoginScreenType.AppLogin, LoginPreference.Login)
            else -> if (fragment.onBoardingNavigation.hasNextStep()) {
                fragment.mainActivityRouter.navigateOnBoarding(NavigationDirection.NEXT)
            } else {
                fragment.mainActivityRouter.showHome(false)
            }
        }
    }
}
