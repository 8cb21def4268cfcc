package com.dorravex.model.theme.login

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.Serializable

/**
 * Theme of the single sign-on buttons.
 *
 * @property label LabelTheme? The label of a single sign-on button
 * @property separator ListSeparatorTheme? the separator/divider of a single sign-on button
 */
@Serializable
public data class SsoTheme(
    val label: LabelTheme? = null,
    val separator: ListSeparatorTheme? = null
)
