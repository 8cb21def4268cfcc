/*
 * Holds one loaded page: the key that requested it, its products and the cursor for the next page.
 * Equality and hashing both compare all three fields, so they stay consistent.
 */
package app.filter.paging

import com.dorravex.model.api.product.Product

class ProductPage(
    val key: PageKey,
    val products: List<Product>,
    val nextPageCursor: String?,
) {
    override fun hashCode(): Int =
        (key.hashCode() * 31 + products.hashCode()) * 31 + (nextPageCursor?.hashCode() ?: 0)

    override fun toString(): String {
        return "ProductPage(key=$key, products=$products, nextPageCursor=$nextPageCursor)"
    }

    /**
     * Treats a missing, empty or blank cursor alike as null, meaning there is no next page.
     */
    fun cursorOrNull(): String? =
        nextPageCursor?.takeIf { !it.isNullOrBlank() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPage) return false

        if (key != other.key) return false
        if (products != other.products) return false
        if (nextPageCursor != other.nextPageCursor) return false

        return true
    }

}
