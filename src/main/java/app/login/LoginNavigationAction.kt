/*
 * Callback whose fixed index picks one login action on the fragment: a submission through its view
 * model, the forgot-password screen, going back, or leaving for the bookmarks screen. Several
 * indexes lead to the same call, so the index only chooses between these few outcomes.
 */
package app.login

import app.bookmarks.BookmarksFragment
import app.di.InfoConfigRepository2
import home.HomeFragment
import app.ui4.AppNavigator
import forgotpassword.ForgotPasswordFragment
import com.dorravex.model.theme.VennStyles

class LoginNavigationAction(
    val fragment: LoginFragment,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indexes 0, 3, 7 and 10 validate and submit; 1, 4, 8 and 11 submit signup, each with its
        // own style; 5, 9 and 13 submit the email.
        when (index) {
            0 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().validateAndSubmit(null)
            }
            1 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitSignup(VennStyles.Cardano)
            }
            // Adds the forgot-password screen through the fragment's router under the tag
            // "forgot_password".
            2 -> AppNavigator.showFragment(fragment.getRouter(), ForgotPasswordFragment(), "forgot_password")
            3 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().validateAndSubmit(null)
            }
            4 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitSignup(VennStyles.Cardano)
            }
            5 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitEmail()
            }
            6 -> {
                // Notifications open first only when loginRedirect is exactly "notifications"; the
                // cast needs the config to be an InfoConfigRepository2.
                if ((fragment.getVennConfig() as InfoConfigRepository2).getInfoConfig().loginRedirect == "notifications") {
                    fragment.getMainScreensRouter().showNotifications()
                }
                // Bookmarks are shown under the "Home" tag whether or not notifications were
                // opened just before.
                val mainNav = fragment.getMainScreensRouter()
                val defaultIndex = HomeFragment.DEFAULT_INDEX
                mainNav.showFragment(BookmarksFragment.create(null, 14), "Home", true)
            }
            7 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().validateAndSubmit(null)
            }
            8 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitSignup(VennStyles.Hypatia)
            }
            9 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitEmail()
            }
            10 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().validateAndSubmit(null)
            }
            11 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitSignup(VennStyles.Euler)
            }
            // Index 12 leaves the screen by going back without submitting anything.
            12 -> fragment.getRouter().navigateBack()
            13 -> {
                val defaultValue = LoginFragment.DEFAULT_VALUE
                fragment.getViewModel().submitEmail()
            }
            else -> {
                if ((fragment.getVennConfig() as InfoConfigRepository2).getInfoConfig().loginRedirect == "notifications") {
                    fragment.getMainScreensRouter().showNotifications()
                }
                val mainNav = fragment.getMainScreensRouter()
                val defaultIndex = HomeFragment.DEFAULT_INDEX
                mainNav.showFragment(BookmarksFragment.create(null, 14), "Home", true)
            }
        }
    }
}
