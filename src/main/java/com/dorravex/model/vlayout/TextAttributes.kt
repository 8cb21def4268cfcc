/*
 * Groups optional text styling (size, font type, text color and background color) that
 * kotlinx.serialization reads and writes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.FontType
import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key leaves that attribute unset and callers must
 * handle null.
 */
@Serializable
data class TextAttributes(
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("fontType")
    val fontType: FontType? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
)
