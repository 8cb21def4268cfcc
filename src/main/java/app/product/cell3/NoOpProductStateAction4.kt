/*
 * Provides an empty callback whose product state and index arguments go unused.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateAction4: (ProductState, Int) -> Unit = { _, _ -> }
