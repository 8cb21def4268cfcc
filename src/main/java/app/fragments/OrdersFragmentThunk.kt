/*
 * Navigates back through the fragment's router, cast to AppNavigator.
 */
package app.fragments

import app.ui4.AppNavigator

class OrdersFragmentThunk(
    private val fragment: OrdersFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.router as AppNavigator).goBack()
    }
}
