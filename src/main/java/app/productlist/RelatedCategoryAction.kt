/*
 * Callback that passes the router, the related category's id, null and 2 to p_2.S1.
 */
package app.productlist

import com.dorravex.model.api.RelatedCategory
import app.navigation.Router
import kotlin.jvm.internal.p_2

class RelatedCategoryAction(
    private val navigator: Router,
    private val category: RelatedCategory
) : () -> Unit {
    override fun invoke() {
        p_2.S1(navigator, category.id, null, 2)
    }
}
