/*
 * Holds optional styling values for a checkout screen, read and written through
 * kotlinx.serialization. Every setting is a nullable constructor property that defaults to null,
 * so a payload may carry any subset of keys and the rest stay null. The class has no logic of its
 * own, so any fallback for a null value must be chosen by whoever reads it.
 */
package com.dorravex.model.theme

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CheckoutThemeConfig(
    @SerialName("alwaysDisplayHeadersOnTextFields")
    val alwaysDisplayHeadersOnTextFields: Boolean? = null,
    @SerialName("ctaBackgroundColor")
    val ctaBackgroundColor: ColorConfig? = null,
    @SerialName("ctaButtonBorderColor")
    val ctaButtonBorderColor: ColorConfig? = null,
    @SerialName("ctaButtonBorderWidth")
    val ctaButtonBorderWidth: Float? = null,
    @SerialName("ctaButtonCornerRadius")
    val ctaButtonCornerRadius: Float? = null,
    @SerialName("ctaFontColor")
    val ctaFontColor: ColorConfig? = null,
    @SerialName("ctaFontSize")
    val ctaFontSize: Float? = null,
    @SerialName("ctaFontType")
    val ctaFontType: String? = null,
    @SerialName("placeholderFontColor")
    val placeholderFontColor: ColorConfig? = null,
    @SerialName("placeholderFontSize")
    val placeholderFontSize: Float? = null,
    @SerialName("placeholderFontType")
    val placeholderFontType: String? = null,
    @SerialName("sectionSummaryFontColor")
    val sectionSummaryFontColor: ColorConfig? = null,
    @SerialName("sectionSummaryFontSize")
    val sectionSummaryFontSize: Float? = null,
    @SerialName("sectionSummaryFontType")
    val sectionSummaryFontType: String? = null,
    @SerialName("sectionTitleFontColor")
    val sectionTitleFontColor: ColorConfig? = null,
    @SerialName("sectionTitleFontSize")
    val sectionTitleFontSize: Float? = null,
    @SerialName("sectionTitleFontType")
    val sectionTitleFontType: String? = null,
    @SerialName("switchColor")
    val switchColor: ColorConfig? = null,
    @SerialName("textFieldBackgroundColor")
    val textFieldBackgroundColor: ColorConfig? = null,
    @SerialName("textFieldBorderColor")
    val textFieldBorderColor: ColorConfig? = null,
    @SerialName("textFieldBorderRadius")
    val textFieldBorderRadius: Float? = null,
    @SerialName("textFieldBorderWidth")
    val textFieldBorderWidth: Float? = null,
    @SerialName("textFieldFontColor")
    val textFieldFontColor: ColorConfig? = null,
    @SerialName("textFieldFontSize")
    val textFieldFontSize: Float? = null,
    @SerialName("textFieldFontType")
    val textFieldFontType: String? = null,
    @SerialName("textFieldSpacing")
    val textFieldSpacing: Float? = null,
    @SerialName("totalFontColor")
    val totalFontColor: ColorConfig? = null,
    @SerialName("totalFontSize")
    val totalFontSize: Float? = null,
    @SerialName("totalFontType")
    val totalFontType: String? = null,
    @SerialName("totalPriceFontColor")
    val totalPriceFontColor: ColorConfig? = null,
    @SerialName("totalPriceFontSize")
    val totalPriceFontSize: Float? = null,
    @SerialName("totalPriceFontType")
    val totalPriceFontType: String? = null,
    @SerialName("yourBasketFontColor")
    val yourBasketFontColor: ColorConfig? = null,
    @SerialName("yourBasketFontSize")
    val yourBasketFontSize: Float? = null,
    @SerialName("yourBasketFontType")
    val yourBasketFontType: String? = null,
)
