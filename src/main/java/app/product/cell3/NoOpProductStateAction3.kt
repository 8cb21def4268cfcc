/*
 * Provides an empty two-argument callback that ignores the product state and index.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateAction3: (ProductState, Int) -> Unit = { _, _ -> }
