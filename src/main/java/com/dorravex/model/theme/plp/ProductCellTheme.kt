/*
 * Holds the styling settings for a product cell in a product list, decoded from and encoded to
 * JSON with kotlinx.serialization. Each property maps to a JSON key of the same name through
 * SerialName, and each has a default, so a key missing from the payload decodes to that default
 * instead of failing. Nested theme types from the base, product and plp packages describe the
 * labels, image, price, quantity picker and tags inside the cell.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.product.ProductCellOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Code reading this theme can use separator, actions, padding and additionalCellTags directly,
 * since they default to empty or default-constructed values. The remaining properties default to
 * null, so a null there means the payload set nothing for that part.
 */
@Serializable
data class ProductCellTheme(

    @SerialName("additionalCellTags")
    val additionalCellTags: List<ProductCellTagConfigV2> = listOf(),
    @SerialName("heightMultiplier")
    val heightMultiplier: Float? = null,
    @SerialName("detailsViewHeight")
    val detailsViewHeight: Float? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("elevation")
    val elevation: Float? = null,

    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("originalPrice")
    val originalPrice: LabelTheme? = null,
    @SerialName("discountPercentage")
    val discountPercentage: LabelTheme? = null,
    @SerialName("currentPrice")
    val currentPrice: ProductCellCurrentPrice? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("quantityPicker")
    val quantityPicker: ProductCellQuantityPicker? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme = ListSeparatorTheme(),
    @SerialName("actions")
    val actions: ProductCellThemeActions = ProductCellThemeActions(),
    @SerialName("attributeDescription")
    val attributeDescription: LabelTheme? = null,
    @SerialName("metafieldTags")
    val metafieldTags: MetafieldTags? = null,
    @SerialName("options")
    val options: ProductCellOptions? = null,
    @SerialName("variation")
    val variation: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("cellTagStyle")
    val cellTagStyle: CellTagStyle? = null,

    @SerialName("imageSwipeConfig")
    val imageSwipeConfig: ImageSwipeConfig? = null,
    @SerialName("metafieldTagsSuffixes")
    val metafieldTagsSuffixes: List<String>? = null,
    @SerialName("metafieldValueLabel")
    val metafieldValueLabel: LabelTheme? = null,
    @SerialName("size")
    val size: FixedSize? = null,
)
