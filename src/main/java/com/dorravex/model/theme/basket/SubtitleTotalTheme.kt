/*
 * Groups optional label, total, subtitle and divider styles, decoded via kotlinx.serialization.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.Serializable

/**
 * Keys match property names here; missing keys decode as null.
 */
@Serializable
data class SubtitleTotalTheme(
    val label: LabelTheme? = null,
    val total: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val divider: ListSeparatorTheme? = null,
)
