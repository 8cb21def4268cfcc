/*
 * Holds a serializable theme for a variation selector tray, where every field is optional, so
 * absent keys become null and alignment becomes Start. The two generator methods build a
 * LabelTheme for a list row, taking each part from listItem or selectedListItem when set and
 * filling gaps with fixed defaults. The returned alignment is always Center, whatever the
 * configured alignment says. Stock state only changes the result when no textStyle is configured.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VariationSelectorTrayTheme(
    @SerialName("addToBasket")
    val addToBasket: LabelTheme? = null,
    @SerialName("cancel")
    val cancel: LabelTheme? = null,
    @SerialName("done")
    val done:  LabelTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("alignment")
    val alignment: LabelAlignment = LabelAlignment.Start,
    @SerialName("addToCartButton")
    val addToCartButton: LabelTheme? = null,
    @SerialName("listItem")
    val listItem: LabelTheme? = null,
    @SerialName("selectedListItem")
    val selectedListItem: LabelTheme? = null,
    @SerialName("animatedStickyCta")
    val animatedStickyCta: Map<AnimatedCtaState, List<AnimatedCtaButton>>? = null,
    @SerialName("storeStock")
    val storeStock: LabelTheme? = null,
    @SerialName("storeStockName")
    val storeStockName: LabelTheme? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
) {
    /**
     * With listItem null and isInStock false, this yields background #FFFFFF, Padding(14, 0, 14,
     * 0), BorderStyle.empty, Center alignment and a medium size-12 black text style carrying
     * "strikethrough".
     */
    fun generateListItemTheme(isInStock: Boolean): LabelTheme {
        val backgroundColor = listItem?.backgroundColor ?: "#FFFFFF"
        val padding = listItem?.padding ?: Padding(14, 0, 14, 0)
        val borderStyle = listItem?.borderStyle ?: BorderStyle.empty
        val alignment = LabelAlignment.Center
        val textColor = "#000000"
        val strike = if (isInStock) {
            null
        } else {
            "strikethrough"
        }
        // The strike value only reaches the fallback style, so a configured listItem textStyle is
        // returned unchanged and out-of-stock rows then get no strikethrough from this method.
        val textStyle = listItem?.textStyle ?: TextStyle("medium", 12, textColor, true, strike)

        return LabelTheme(
            textAlignment = alignment,
            textStyle = textStyle,
            padding = padding,
            borderStyle = borderStyle,
            backgroundColor = backgroundColor
        )
    }

    /**
     * Matches generateListItemTheme except that values come from selectedListItem and the fallback
     * background is #F5F5F5.
     */
    fun generateSelectedListItemTheme(isInStock: Boolean): LabelTheme {
        val backgroundColor = selectedListItem?.backgroundColor ?: "#F5F5F5"
        val padding = selectedListItem?.padding ?: Padding(14, 0, 14, 0)
        val borderStyle = selectedListItem?.borderStyle ?: BorderStyle.empty
        val alignment = LabelAlignment.Center
        val textColor = "#000000"
        val strike = if (isInStock) {
            null
        } else {
            "strikethrough"
        }
        // As in the unselected case, a configured textStyle overrides the stock-based
        // strikethrough.
        val textStyle = selectedListItem?.textStyle ?: TextStyle("medium", 12, textColor, true, strike)

        return LabelTheme(
            textAlignment = alignment,
            textStyle = textStyle,
            padding = padding,
            borderStyle = borderStyle,
            backgroundColor = backgroundColor
        )
    }
}
