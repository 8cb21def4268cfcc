/*
 * Click callback that passes the category's id to onClick when kind is 0, and the whole category
 * otherwise.
 */
package app.ui.components

import com.dorravex.model.api.Category

internal class CategoryClickAction(
    val onClick: Function1<Any?, Unit>,
    private val category: Category,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onClick(category.id)
            else -> onClick(category)
        }
    }
}
