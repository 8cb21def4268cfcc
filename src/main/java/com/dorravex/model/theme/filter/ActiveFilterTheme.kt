/*
 * Describes the styling of one active filter, meaning its border, background colour and label, as
 * decoded from serialized theme data.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes without error and leaves that property
 * null.
 */
@Serializable
data class ActiveFilterTheme(
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("label")
    val label: LabelTheme? = null
)
