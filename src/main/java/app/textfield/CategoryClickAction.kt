/*
 * Turns a two-argument category callback into a no-argument function bound to one category and
 * index.
 */
package app.textfield

import com.dorravex.model.api.Category

class CategoryClickAction(
    val onCategoryClick: (Category?, Int) -> Unit,
    val category: Category?,
    val index: Int,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Every variant value makes the same call.
        when (variant) {
            0 -> onCategoryClick.invoke(category, index)
            else -> onCategoryClick.invoke(category, index)
        }
    }
}
