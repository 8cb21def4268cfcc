package ordersproducts

import app.orders.productactions.DorneNiaItem
import app.orders.productactions.ReadyState
import app.plp.ProductStateMapper
import bookmarks.BookmarkRepository
import com.dorravex.model.api.Bookmark
import com.dorravex.model.api.product.Product

/**
 * Builds the buy-again screen's state from the products of the recommended category, the
 * bookmarks and the products of the customer's past orders (the role storage.StateHolder's
 * (ProductStateMapper, BookmarkRepository) constructor had in the merged class).
 */
class DorneNiaStateMapper(
    val productStateMapper: ProductStateMapper,
    val bookmarkRepository: BookmarkRepository,
) {
    /**
     * [value] is (category products, bookmarks, ordered products). Ordered products come first
     * with the quantity summed over their variations; recommended products already among them are
     * left out.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(value: Triple<*, *, *>): ProductsFromOrdersState {
        val products = value.first as List<Product>
        val bookmarks = value.second as List<Bookmark>
        val ordered = value.third as List<Product>
        fun isBookmarked(product: Product) = bookmarks.any { it.productId == product.id }
        val dorneNia = ordered.map { product ->
            DorneNiaItem(
                productStateMapper.createProductState(product, isBookmarked(product)),
                product.variations.sumOf { it.quantity },
            )
        }
        val recommended = products
            .filter { product -> ordered.none { it.id == product.id } }
            .map { product -> DorneNiaItem(productStateMapper.createProductState(product, isBookmarked(product)), 0) }
        return ReadyState(dorneNia, recommended)
    }
}
