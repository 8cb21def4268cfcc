package app.productlist

import com.dorravex.model.shared.product.ProductState

/** Callback that ignores the product state it receives. */
internal val ProductStateIgnorer: (ProductState) -> Unit = {}
