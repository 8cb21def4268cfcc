/*
 * Wraps a product card's view as a row and keeps the listener used when binding it.
 */
package app.products.list

import app.product.cell3.ProductCardView
import app.product.cell3.ProductListener

class ProductCardViewHolder(
    val productCard: ProductCardView,
    val interactionListener: ProductListener,
): ProductBaseViewHolder(productCard.view)
