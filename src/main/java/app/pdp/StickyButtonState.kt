/*
 * Optional themes for the sticky buy-now, add-to-bag, quantity, wishlist and share controls, plus
 * a wishlist-enabled flag.
 */
package app.pdp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.QuantityPickerTheme

data class StickyButtonState(
    val buyNowTheme: LabelTheme?,
    val addToBagTheme: LabelTheme?,
    val addToWishlistEnabled: Boolean,
    val quantityPickerTheme: QuantityPickerTheme?,
    val wishlistTheme: LabelTheme?,
    val shareTheme: LabelTheme?,
)
