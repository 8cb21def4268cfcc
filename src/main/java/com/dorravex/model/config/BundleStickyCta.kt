/*
 * Holds the sticky button's theme, null when config omits it.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleStickyCta(
    @SerialName("button")
    val button: BundleButtonTheme? = null,
)
