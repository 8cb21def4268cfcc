package app.plp

import app.prefs.ScreenOrigin
import app.product2.VennConfig
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.ImagePreferenceContext

/**
 * The product's images in the order a screen shows them. The alt text preferred for the screen
 * (imageAltTagPreferences: pdp, plp, cart, orders, wishlist), else the one chosen while browsing,
 * puts the images whose alt text holds it first; the rest keep their order behind them. With
 * onlyPreferred, only those images are returned when there are any.
 */
fun Product.getImagesConfigWith(
    imagePreferenceContext: ImagePreferenceContext,
    screenOrigin: ScreenOrigin,
    vennConfig: VennConfig,
    onlyPreferred: Boolean,
): List<ImageConfig> {
    val preferences = vennConfig.infoConfig.imageAltTagPreferences
    val preferredAltText = when (screenOrigin) {
        ScreenOrigin.PDP -> preferences?.pdp
        ScreenOrigin.PLP -> preferences?.plp
        ScreenOrigin.CART -> preferences?.cart
        ScreenOrigin.ORDERS -> preferences?.orders
        ScreenOrigin.WISHLIST -> preferences?.wishlist
        else -> null
    } ?: imagePreferenceContext.altTextOfPreferredImages
    if (preferredAltText.isNullOrEmpty()) return images
    val (preferred, others) = images.partition { it.altText?.contains(preferredAltText) == true }
    return when {
        preferred.isEmpty() -> images
        onlyPreferred -> preferred
        else -> preferred + others
    }
}
