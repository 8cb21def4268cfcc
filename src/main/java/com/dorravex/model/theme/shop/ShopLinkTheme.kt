/*
 * Serializable styling values for a shop link; every property has a default, so decoded input may
 * omit any of them.
 */
package com.dorravex.model.theme.shop

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

@Serializable
data
class ShopLinkTheme(
    val cellSpacing: Int = 0,
    val heightMultiplier: Float? = null,
    val padding: Padding = Padding.empty,
    val title: LabelTheme? = null,
    val height: Float? = null
)
