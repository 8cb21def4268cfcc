package app.di

import app.product2.CartRepository
import app.product2.VennConfig

/**
 * Reads the checkout public key from the config when created.
 */
class CheckoutKeyInitializer(vennConfig: VennConfig)
    : CartRepository {

    /**
     * The key is read once at creation and the value is not kept.
     */
    init {
        vennConfig.infoConfig.checkoutPublicKey
    }
}
