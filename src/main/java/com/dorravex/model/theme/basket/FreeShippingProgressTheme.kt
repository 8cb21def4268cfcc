/*
 * Describes, for kotlinx.serialization, how a free-shipping progress display looks: label styles
 * for the earned and not-earned states, an image, a progress indicator and a background colour.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any absent key decodes to null, except backgroundColor, which keeps its default string.
 */
@Serializable
data class FreeShippingProgressTheme(
    @SerialName("earnedLabel")
    val earnedLabel: LabelTheme? = null,
    @SerialName("notEarnedLabel")
    val notEarnedLabel: LabelTheme? = null,
    @SerialName("notEarnedValueLabel")
    val notEarnedValueLabel: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("progressIndicator")
    val progressIndicator: ProgressIndicatorTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF"
)
