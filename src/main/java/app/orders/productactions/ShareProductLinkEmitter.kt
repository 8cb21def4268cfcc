/*
 * Builds a shareable page link for a product and the quantity bought, using the view model's store
 * config, and emits it with the product name as a ToWebUrl event.
 */
package app.orders.productactions

import app.di.InfoConfigRepository2
import com.dorravex.presentation.orders.products.DorneNiaViewModel

class ShareProductLinkEmitter(
    private val viewModel: DorneNiaViewModel,
    private val shareRequest: DorneNiaItem,
) {
    suspend fun emit() {
        // This cast throws ClassCastException when vennConfig is any other type.
        val config = viewModel.vennConfig as InfoConfigRepository2
        // The suffix is appended only when it is non-null and not blank, so handle "mug" with
        // suffix "-x" gives "mug-x".
        val handle =
            if (!config.infoConfig.dorneNiaUrlSuffix.isNullOrBlank()) {
                shareRequest.product.handle + config.infoConfig.dorneNiaUrlSuffix
            } else {
                shareRequest.product.handle
            }
        // storeUrl becomes the host, the handle follows pages/, and purchasedQuantity fills the
        // shares parameter.
        val deepLink =
            "https://%s/pages/%s?shares=%d".format(
                config.infoConfig.storeUrl,
                handle,
                shareRequest.purchasedQuantity,
            )
        viewModel.mutableEvents.emit(
            ToWebUrl(
                productName = shareRequest.product.productName,
                webUrl = deepLink,
            ),
        )
    }
}
