/*
 * Paging state that lists one category's products, printed as Category(...).
 */
package app.filter.paging

import com.dorravex.model.api.Category

data class CategoryQuery(val category: Category) : StateBase() {
    override fun toString(): String = "Category(category=$category)"
}
