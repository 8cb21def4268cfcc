/*
 * Serializable theme record that pairs default color strings and a zero default background opacity
 * with an optional label theme and the nullable progress options.
 */
package com.dorravex.model.theme.story

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class StoryProgressTheme(
    val backgroundColor: String = "#BEBEBE",
    val backgroundOpacity: Float = 0f,
    val progressColor: String = "#FFFFFF",
    val label: LabelTheme? = null,
    val options: StoryProgressOptions? = null,
)
