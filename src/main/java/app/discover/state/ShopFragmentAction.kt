/*
 * Picks a callback by index: 0 returns the host activity, and any other index records an analytics
 * event, opens recently viewed through the router and returns Unit.
 */
package app.discover.state

import app.ui4.AppNavigator
import kotlin.jvm.internal.p_2

class ShopFragmentAction(private val fragment: ShopFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity()
            else -> {
                p_2.W0(fragment.analytics, "viewed_recently_viewed")
                (fragment.router as AppNavigator).showRecentlyViewed()
                Unit
            }
        }
    }
}
