/*
 * Serializable theme for a basket upsell block, holding only an optional title label style.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketUpsellTheme(
    @SerialName("title")
    val title: LabelTheme? = null
)
