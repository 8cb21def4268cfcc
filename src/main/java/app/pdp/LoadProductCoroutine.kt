/*
 * Observes the product by id and, separately, by handle, passing each emission to a loader that
 * also gets the locale code; a null argument skips that source.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadProductCoroutine(
    productId: String?,
    variantId: String?,
    stateViewModel: ModularProductViewModel,
    localeCode: String?,
){
    val intentProductId = productId
    val intentProductHandle = variantId

    if (intentProductId != null) {
        stateViewModel.productRepository.observeProduct(intentProductId)
            .collectLatest(ProductLoader(stateViewModel, localeCode))
    }
    // collectLatest suspends until the id flow completes, so this lookup starts only after that.
    if (intentProductHandle != null) {
        stateViewModel.productRepository.observeProductByHandle(intentProductHandle)
            .collectLatest(ProductLoader2(stateViewModel, localeCode))
    }
}
