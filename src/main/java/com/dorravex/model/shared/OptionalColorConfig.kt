package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A theme colour that may be left unset (null hex), so its reader can fall back to its own default. */
@Serializable
data class OptionalColorConfig(
    @SerialName("hex")
    val color: String? = null,
)
