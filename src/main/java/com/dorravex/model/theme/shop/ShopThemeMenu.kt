/*
 * Serializable shop menu theme; the title label style defaults to null.
 */
package com.dorravex.model.theme.shop

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class ShopThemeMenu(
    val title: LabelTheme? = null
)
