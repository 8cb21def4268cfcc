/*
 * Pairs a subscription with its product state, which may be null.
 */
package app.outfit

import app.network2.Subscription2
import com.dorravex.model.shared.product.ProductState

data class PackedSubscription(val subscription: Subscription2, val product: ProductState?)
