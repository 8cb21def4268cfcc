/*
 * Runs a home action chosen by index: 0, 2 and 4 share the product URL when set, and any other
 * index resets the back stack.
 */
package app.homepage

import app.ui4.AppNavigator
import home.HomeFragment

internal class ActionRunner(private val action: HomeFragment, private val i: Int) : () -> Unit  {

    override fun invoke() {
        when (i) {
            0, 2, 4 -> {
                action.homeViewModel.productShareUrl?.let {
                    (action.router as AppNavigator).shareText(it)
                }
            }
            else -> action.router.backStackReset()
        }
    }
}
