/*
 * Decodes a store location's postal address, with each field null when its key is absent.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationAddress(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val country: String? = null,
)
