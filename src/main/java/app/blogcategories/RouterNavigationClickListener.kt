/*
 * A click listener that opens the tag page for the all-categories key through the router. The
 * router must be an AppNavigator, or the cast throws.
 */
package app.blogcategories

import android.view.View
import app.navigation.Router
import app.ui4.AppNavigator

class RouterNavigationClickListener(
    private val router: Router,
    private val navigationId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (navigationId) {
            0 -> {
                (router as AppNavigator).showTagPage("BLOG_CATEGORY_ALL", null)
            }

            else -> {
                (router as AppNavigator).showTagPage("BLOG_CATEGORY_ALL", null)
            }
        }
    }
}
