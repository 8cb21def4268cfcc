/*
 * Runs one navigation step on the main navigator, chosen by an integer code, so the step can be
 * passed wherever a no-argument callback is expected.
 */
package app.homepage

import app.login.LoginPage
import app.login.LoginSource
import app.settings2.ToolbarMode
import app.ui4.MainNavigator

internal class NavigationAction2(
    private val router: MainNavigator,
    // Selects which navigation step this action performs
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // Codes 1 and 4 share a branch, as do 2 and 5; 3 or any unlisted or negative code takes
        // the fragment manager branch.
        when (action) {
            0 -> router.showToolbarScreen(ToolbarMode.NoToolbar, false)
            1, 4 -> router.showLogin(ToolbarMode.NoToolbar, LoginSource.AppLogin)
            2, 5 -> router.showLogin(ToolbarMode.NoToolbar, LoginSource.AppLogin, LoginPage.Signup)
            else -> router.activity.supportFragmentManager.N()
        }
    }

}
