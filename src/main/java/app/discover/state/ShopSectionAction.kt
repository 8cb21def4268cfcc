/*
 * Handles a section click chosen by index: 0 records the recommended-for-you event and opens
 * recommended items for the section, and any other index does the same for trending. The router
 * must be an AppNavigator or the cast throws.
 */
package app.discover.state

import app.ui4.AppNavigator
import kotlin.jvm.internal.p_2

class ShopSectionAction(
    private val fragment: ShopFragment,
    private val sectionId: String,
    private val sectionTitle: String,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                p_2.W0(fragment.analytics, "viewed_recommended_for_you")
                (fragment.router as AppNavigator).showRecommended(sectionId, sectionTitle)
            }
            else -> {
                p_2.W0(fragment.analytics, "viewed_trending_now")
                (fragment.router as AppNavigator).showTrending(sectionId, sectionTitle)
            }
        }
    }
}
