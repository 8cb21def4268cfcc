/*
 * Provides an empty click callback that ignores the product state passed in.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateClick: (ProductState) -> Unit = { }
