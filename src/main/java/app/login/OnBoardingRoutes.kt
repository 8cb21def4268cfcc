package app.login

import app.ui4.MainNavigator
import app.ui4.NavigationDirection
import core.PushHandler

/** The onboarding step the notifications screen asks for: the main navigator's next/previous step. */
internal fun MainNavigator.navigate(direction: NavigationDirection) = navigateOnBoarding(direction)

/** Home, once the notifications are handled and no onboarding step is left. */
internal fun MainNavigator.openHome(addTransactionToBackStack: Boolean) = showHome(addTransactionToBackStack)

/** The router the notifications screen goes back with: the one its injector set. */
internal val NotificationsFragment.router: PushHandler
    get() = pushHandler
