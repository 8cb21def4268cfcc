/*
 * Provides another empty click callback taking a product state and doing nothing.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateClick2: (ProductState) -> Unit = { }
