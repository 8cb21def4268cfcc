package app.startscreen

import app.ui4.NavigationDirection

/**
 * Navigation actions of the start screen: index 0 steps back, any other index steps forward.
 * When the onboarding navigation reports no step, the fragment manager of the router's
 * activity is called instead.
 */
class NavigationAction(
    private val owner: StartFragment,
    private val index: Int
) : () -> Unit {
    private fun navigate() {
        // Both branches test hasNextStep, even index 0, which steps back. Without a step, both
        // fall back to the same fragment manager call, so only the direction depends on index.
        when (index) {
            0 -> {
                if (owner.onBoardingNavigation.hasNextStep()) {
                    owner.mainActivityRouter.navigateStep(NavigationDirection.PREV)
                } else {
                    owner.mainActivityRouter.activity.supportFragmentManager.popBackStack()
                }
            }
            else -> {
                if (owner.onBoardingNavigation.hasNextStep()) {
                    owner.mainActivityRouter.navigateStep(NavigationDirection.NEXT)
                } else {
                    owner.mainActivityRouter.activity.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun invoke() {
        navigate()
    }
}
