/*
 * Serializable result of a discount code check; absent fields mean no code and invalid.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class DiscountCodeResponse(
    val code: String? = null,
    val isValid: Boolean = false
)
