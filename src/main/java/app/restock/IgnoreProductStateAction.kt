package app.restock

import com.dorravex.model.shared.product.ProductState

/**
 * A lambda that ignores a [ProductState] argument and does nothing.
 */
val IgnoreProductStateAction: (ProductState) -> Unit = { }
