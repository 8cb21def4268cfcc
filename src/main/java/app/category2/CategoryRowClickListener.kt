/*
 * Handles a click on a category row by passing the row view's router, the clicked category's id
 * and name, and the constant 4 to p_2.S1.
 */
package app.category2

import android.view.View
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.model.api.Category
import kotlin.jvm.internal.p_2

class CategoryRowClickListener(private val view: CategoryRowView, private val category: Category, private val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> p_2.S1(view.router, category.id, category.name, 4)
            else -> p_2.S1(view.router, category.id, category.name, 4)
        }
    }
}
