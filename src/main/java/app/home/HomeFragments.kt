package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import home.HomeFragment

/**
 * The homepage screens the main navigator shows: the primary homepage, as the home tab, after
 * onboarding or from a link with a page payload. The back-stack flag, offer code and fast-checkout
 * mode stay with the navigator's call; the homepage reads only its own arguments.
 */
object HomeFragments {

    fun newHome(addToBackStack: Boolean, offerCode: CharSequence?, fastCheckout: Boolean, payload: String?): Fragment =
        primary(payload)

    fun newHomeTab(isTab: Boolean): Fragment = primary(null)

    fun newOnboardingHome(payload: String?): Fragment = primary(payload)

    private fun primary(payload: String?): Fragment = HomeFragment().apply {
        arguments = bundleOf(
            "BUNDLE_IS_SECONDARY_HOMEPAGE" to false,
            "BUNDLE_HOMEPAGE_PAYLOAD" to payload
        )
    }
}
