/*
 * Serializable response with an optional max, decoded as null when absent.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class BundleLimitResponse(
        val max: Int? = null
)
