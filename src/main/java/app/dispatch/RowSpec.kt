package app.dispatch

import androidx.viewbinding.ViewBinding
import com.dorravex.android.ui.discover.CategoryGridCellView
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.model.api.Category

/**
 * Shows a category in a row of the categories list: kind 1 is a full-width category row, kind 2 a
 * grid cell; subChild marks the cells of a category's children.
 */
class RowSpec(private val subChild: Boolean, private val kind: Int) : (Any?, Any?, Int) -> Unit {
    override fun invoke(item: Any?, binding: Any?, position: Int) {
        val view = (binding as ViewBinding).root
        when (kind) {
            1 -> (view as CategoryRowView).category = item as Category?
            else -> (view as CategoryGridCellView).bind(item as? Category, subChild)
        }
    }
}
