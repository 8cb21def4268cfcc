/*
 * Provides another empty callback taking a product state and an index.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

internal val NoOpProductStateAction2: (ProductState, Int) -> Unit = { _, _ -> }
