package app.outfit

import app.plp.ProductStateMapper
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState

/*
 * The product state call of the subscription list's load (LoadProductsCoroutine), in the form it
 * calls it.
 */

/** A subscribed product's state; the flag is the product's bookmark mark. */
fun ProductStateMapper.createProductState(productData: Product, isCurrentSubscription: Boolean): ProductState =
    createProductState(productData, isCurrentSubscription)
