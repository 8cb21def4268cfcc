package pages

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import home.HomeFragment

/**
 * A configured page opened by a deep link: the homepage screen showing the page [payload] names
 * as a secondary homepage.
 */
fun newPageFragment(payload: String): Fragment = HomeFragment().apply {
    arguments = bundleOf(
        "BUNDLE_IS_SECONDARY_HOMEPAGE" to true,
        "BUNDLE_HOMEPAGE_PAYLOAD" to payload
    )
}
