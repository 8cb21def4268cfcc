/*
 * Serializable store record whose defaults let missing name, location or address keys still
 * decode.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationResponse(
    val name: String = "",
    val location: StoreLocationGeoLocation? = null,
    val address: StoreLocationAddress? = null
)
