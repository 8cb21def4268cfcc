package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/** Where a label sits over its container, as fractions of the container's height. */
@Serializable
data class PositionModel(
    val xMultiplier: Float? = null,
    val yMultiplier: Float? = null,
)
