/*
 * Groups optional styling sections (labels, colors, border, padding, buttons, discount and
 * progress parts) into one serializable value; every property defaults to null, so decoding fills
 * only the sections present in the input.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * With these defaults, a missing key decodes to null instead of failing.
 */
@Serializable
data class BasketInfoBarTheme(
    val basketMessage: LabelTheme? = null,
    val backgroundColor: String? = null,
    val borderStyle: BorderStyle? = null,
    val padding: Padding? = null,
    val itemsCount: LabelTheme? = null,
    val totalCost: LabelTheme? = null,
    val subtitleTotal: SubtitleTotalTheme? = null,
    val buttons: BasketInfoBarButtonsTheme? = null,
    val discountBar: DiscountBarTheme? = null,
    val checkoutPointsTheme: CheckoutPointsTheme? = null,
    val freeShippingProgressTheme: FreeShippingProgressTheme? = null,
    val image: ImageTheme? = null,
    val checkboxTheme: CheckboxTheme? = null,
    val totalStyle: TotalStyle? = null,
    val separator: ListSeparatorTheme? = null,
) {
    companion object {
        /**
         * A shared instance with every section null; as a data class, any other all-null instance
         * equals it.
         */
        val empty = BasketInfoBarTheme()
    }
}
