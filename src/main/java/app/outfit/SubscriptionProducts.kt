package app.outfit

import app.filter.paging.ProductPagesRepository
import app.plp.ProductStateMapper
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState

/*
 * The product calls of the subscription list's load (LoadProductsCoroutine), under the names it
 * calls them by.
 */

/** The products with these ids (ensureProducts). */
suspend fun ProductPagesRepository.products(size: Int?, ids: List<String>): List<Product> = ensureProducts(size, ids)

/** A subscribed product's state; the flag is the product's bookmark mark. */
fun ProductStateMapper.createProductState(productData: Product, isCurrentSubscription: Boolean): ProductState =
    createProductState(productData, isCurrentSubscription)
