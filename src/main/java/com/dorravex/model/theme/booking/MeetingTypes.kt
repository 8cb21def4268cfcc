/*
 * Serializable styling for a list of meeting-type choices; every field has a default, so absent
 * keys decode to null or an empty list.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class MeetingTypes(
    val selectedText: LabelTheme? = null,
    val text: LabelTheme? = null,
    val choices: List<Choice> = emptyList(),
)
