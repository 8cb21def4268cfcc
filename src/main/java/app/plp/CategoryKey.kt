/*
 * Parcelable ProductListState key that picks a product list by category id.
 */
package app.plp

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryKey(val categoryId: String) : ProductListState() {

    override fun toString(): String = "Category(categoryId=$categoryId)"
}
