/*
 * Provides a no-op callback that ignores both a product state and an integer.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

val EmptyProductStateListener: (ProductState, Int) -> Unit = { _, _ -> }
