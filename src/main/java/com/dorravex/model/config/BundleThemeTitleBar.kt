/*
 * Holds title bar styling: padding plus separate label themes for the title and the count, each
 * decoded from JSON and left null when its key is absent.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleThemeTitleBar(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("count")
    val count: LabelTheme? = null
)
