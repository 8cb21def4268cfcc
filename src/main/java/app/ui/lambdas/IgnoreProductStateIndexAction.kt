package app.ui.lambdas

import com.dorravex.model.shared.product.ProductState

/** No-op callback taking a [ProductState] and an index. */
internal val IgnoreProductStateIndexAction: (ProductState, Int) -> Unit = { _, _ -> }
