/*
 * Pairs two LabelTheme styles, one for a title and one for its value.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either side is null when its key is missing from the data.
 */
@Serializable
data class TitleValueLabel(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("value")
    val value: LabelTheme? = null
)
