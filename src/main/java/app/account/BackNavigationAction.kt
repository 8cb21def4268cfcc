/*
 * Click handler on the owner's router, which must be an AppNavigator or the cast throws: variant 0
 * goes back, and any other value opens add-or-edit address with null and false.
 */
package app.account

import app.settings2.BusinessRegistrationFragment
import app.ui4.AppNavigator

class BackNavigationAction(
    private val owner: BusinessRegistrationFragment,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        val navigator = owner.router as AppNavigator
        when (variant) {
            0 -> navigator.goBack()
            else -> navigator.showAddOrEditAddress(null, false)
        }
    }
}
