/*
 * Provides an empty callback that ignores both the product state and the index.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateIndexedAction: (ProductState, Int) -> Unit = { _, _ -> }
