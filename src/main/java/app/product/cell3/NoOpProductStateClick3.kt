/*
 * Provides an empty one-argument click callback that discards its product state.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateClick3: (ProductState) -> Unit = { }
