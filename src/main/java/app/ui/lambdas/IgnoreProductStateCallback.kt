package app.ui.lambdas

import com.dorravex.model.shared.product.ProductState

/** No-op callback taking a [ProductState]. */
internal val IgnoreProductStateCallback: (ProductState) -> Unit = {}
