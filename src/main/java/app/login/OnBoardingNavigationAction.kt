/*
 * Runs the next onboarding move from the notifications screen. When owner.onBoardingNavigation
 * reports another step, the main activity router moves in NavigationDirection.NEXT. Otherwise the
 * fragment's router, cast to AppNavigator, goes back. All three branches on type run the same
 * code, so type does not change the outcome.
 */
package app.login

import app.ui4.AppNavigator
import app.ui4.NavigationDirection

class OnBoardingNavigationAction(
    private val owner: NotificationsFragment,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when(type) {
            0 -> {
                val navigation = owner.onBoardingNavigation
                if (navigation.hasNextStep()) {
                    owner.mainActivityRouter.navigate(
                        NavigationDirection.NEXT
                    )
                } else {
                    // The cast throws ClassCastException if router is not an AppNavigator.
                    val goBackAction = owner.router as AppNavigator
                    goBackAction.goBack()
                }
            }
            1 -> {
                val navigation = owner.onBoardingNavigation
                if (navigation.hasNextStep()) {
                    owner.mainActivityRouter.navigate(
                        NavigationDirection.NEXT
                    )
                } else {
                    val goBackAction = owner.router as AppNavigator
                    goBackAction.goBack()
                }
            }
            else -> {
                val navigation = owner.onBoardingNavigation
                if (navigation.hasNextStep()) {
                    owner.mainActivityRouter.navigate(
                        NavigationDirection.NEXT
                    )
                } else {
                    val goBackAction = owner.router as AppNavigator
                    goBackAction.goBack()
                }
            }
        }
    }
}
