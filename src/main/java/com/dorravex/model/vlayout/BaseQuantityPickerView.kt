/*
 * Holds nullable styling options for a quantity picker's control labels and its quantity label,
 * and turns each group into a LabelTheme. Each generator fills missing values with fixed defaults,
 * so a partly specified configuration still yields a complete theme.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
abstract class BaseQuantityPickerView(
    val controlBorderColor: ColorConfig? = null,
    val controlBorderWidth: Int? = null,
    val controlCornerRadius: Int? = null,
    val controlFontColor: ColorConfig? = null,
    val controlBackgroundColor: ColorConfig? = null,
    val controlFontSize: Int? = null,
    val controlFontType: String? = null,
    val quantityFontColor: ColorConfig? = null,
    val quantityBackgroundColor: ColorConfig? = null,
    val quantityFontSize: Int? = null,
    val quantityFontType: String? = null,
) : VLayoutItemAttributes() {

    /**
     * Missing values fall back to font type "regular", size 0 and background "#FFFFFF". The font
     * color may remain null, and padding is always Padding(0, 8, 0, 8).
     */
    fun generatePickerLabelTheme() : LabelTheme = LabelTheme(
        textStyle = TextStyle(
            controlFontType ?: "regular",
            controlFontSize ?: 0,
            controlFontColor?.color
        ),
        padding = Padding(0,8, 0,8),
        backgroundColor = controlBackgroundColor?.color ?: "#FFFFFF",
    )

    /**
     * Built the same way as the control theme, except the default background is "#00FFFFFF".
     */
    fun generateQuantityLabelTheme() : LabelTheme = LabelTheme(
        textStyle = TextStyle(
            quantityFontType ?: "regular",
            quantityFontSize ?: 0,
            quantityFontColor?.color
        ),
        padding = Padding(0,8, 0,8),
        backgroundColor = quantityBackgroundColor?.color ?: "#00FFFFFF",
    )

}
