/*
 * Holds the theme for a recommended product card in the basket, decoded from serialized theme data
 * with kotlinx.serialization, combining shared label, image, border and padding styles with the
 * product and variant identifiers.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key missing from the input decodes to
 * null. The explicit serial names fix the keys, so renaming a property does not change the format
 * it reads.
 */
@Serializable
data class BasketRecommendedProduct(
    @SerialName("addToBagButton")
    val addToBagButton: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("buttonWidthRatio")
    val buttonWidthRatio: Float? = null,
    @SerialName("discountedPrice")
    val discountedPrice: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("innerPadding")
    val innerPadding: Padding? = null,
    @SerialName("nonDiscountedPrice")
    val nonDiscountedPrice: LabelTheme? = null,
    @SerialName("originalPrice")
    val originalPrice: LabelTheme? = null,
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("productTitle")
    val productTitle: LabelTheme? = null,
    @SerialName("saleTitle")
    val saleTitle: LabelTheme? = null,
    @SerialName("variantId")
    val variantId: String? = null,
    @SerialName("spacing")
    val spacing: Float? = null,
)
