/*
 * Holds the styling and text settings of a note item in a layout as a kotlinx-serialization data
 * class, where each JSON key is the same as its property name.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any of these keys still decodes. For
 * example, an empty object gives padding 0 and null for each other field, as a subtype of
 * VLayoutItemAttributes.
 */
@Serializable
data class VProductNote(
    @SerialName("padding") val padding : Int = 0,
    @SerialName("backgroundColor") val backgroundColor : ColorConfig? = null,
    @SerialName("fontSize") val fontSize : Int? = null,
    @SerialName("fontColor") val fontColor : ColorConfig? = null,
    @SerialName("borderWidth") val borderWidth : Float? = null,
    @SerialName("borderColor") val borderColor : ColorConfig? = null,
    @SerialName("borderRadius") val borderRadius : Int? = null,
    @SerialName("hintText") val hintText : String? = null,
    @SerialName("titleText") val titleText : String? = null,
    @SerialName("titleFontSize") val titleFontSize : Int? = null,
    @SerialName("titleFontColor") val titleFontColor : ColorConfig? = null,
    @SerialName("titleFontType") val titleFontType : String? = null,
    @SerialName("title") val title : String? = null,

    ) : VLayoutItemAttributes() {

}
