/*
 * Provides an empty click callback whose product state argument goes unused.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateClick4: (ProductState) -> Unit = { }
