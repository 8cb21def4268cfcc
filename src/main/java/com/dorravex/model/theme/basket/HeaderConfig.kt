/*
 * Serializable header settings holding one margin, which decodes to null when its key is absent.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderConfig(
    @SerialName("margin")
    val margin: Padding? = null,
)
