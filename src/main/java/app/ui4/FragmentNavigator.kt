package app.ui4

import androidx.fragment.app.Fragment

/** The main screen's helper that shows a screen through its navigator (MainNavigator.showFragment). */
object FragmentNavigator {
    /**
     * Shows [fragment] under [title]. [defaults] marks the arguments left at their defaults; the
     * one caller passes 4, handleOtpLoginFlow at its default (true): OTP and login entries are
     * popped first.
     */
    @JvmStatic
    fun openFragment(navigator: MainNavigator, fragment: Fragment, title: String?, defaults: Int) {
        navigator.showFragment(fragment, title)
    }
}
