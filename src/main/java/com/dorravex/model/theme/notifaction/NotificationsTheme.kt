/*
 * Groups optional image, label and color styling into one serializable value, with bullet points
 * kept as an ordered list of label styles.
 */
package com.dorravex.model.theme.notifaction

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization accepts input that omits any field,
 * leaving it null or, for bulletPoints, an empty list.
 */
@Serializable
data class NotificationsTheme(
    val image: ImageTheme? = null,
    val headerText: LabelTheme? = null,
    val headerImage: ImageTheme? = null,
    val bulletPoints: List<LabelTheme> = emptyList(),
    val allowButton: LabelTheme? = null,
    val disallowButton: LabelTheme? = null,
    val bodyText: LabelTheme? = null,
    val backgroundColor: ColorConfig? = null
)
