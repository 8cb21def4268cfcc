/*
 * Passes the fragment's analytics and an event name to p_2.W0, then navigates: type 0 opens
 * trending, any other type opens recommended, with the given title and categoryId. The fragment's
 * analytics and router must be set before a click.
 */
package app.category2

import android.view.View
import kotlin.jvm.internal.p_2

class SectionClickListener(
    private val fragment: CategoriesFragment,
    private val title: String,
    private val categoryId: String?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                p_2.W0(fragment.analytics, "viewed_trending_now")
                fragment.router.showTrending(title, categoryId)
            }
            else -> {
                p_2.W0(fragment.analytics, "viewed_recommended_for_you")
                fragment.router.showRecommended(title, categoryId)
            }
        }
    }
}
