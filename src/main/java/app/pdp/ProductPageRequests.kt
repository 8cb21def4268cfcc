package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.flow.SharedFlow

/** Loads the page's product: by id when given (following its updates), else by handle. */
fun ModularProductViewModel.initialize(productId: String?, productHandle: String?) {
    if (productId != null) launchProductRequest(productId, null) else loadProduct(productHandle)
}

/** The page's one-off events (basket results, the variation selector), as the product screens collect them. */
val ModularProductViewModel.productEvents: SharedFlow<Any>
    get() = sharedEventsRef

/** The full page's load: by id when given (following its updates), else by handle. */
fun ModularProductViewModel.loadProduct(productId: String?, productHandle: String?) = initialize(productId, productHandle)

/** The page's one-off events, as the full product page names them. */
val ModularProductViewModel.uiEvents: SharedFlow<Any>
    get() = sharedEventsRef

/** The page's view model, as the page's handlers (app/pdp/ProductActionHandler.kt) read it. */
fun ProductPageFragment.getViewModel() = viewModel
