/*
 * A store's latitude and longitude; absent keys decode as 0.0.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationGeoLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
