/*
 * Serializable settings for a column-size button; a missing button or columns key decodes as null,
 * and a missing hideDetails as false, though its type still allows an explicit null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomColumnSizeButtonTheme(
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("columns")
    val columns: Int? = null,
    @SerialName("hideDetails")
    val hideDetails: Boolean? = false,
)
