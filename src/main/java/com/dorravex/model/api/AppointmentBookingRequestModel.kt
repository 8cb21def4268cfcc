/*
 * Serializable booking request; note and type default to null, and the other fields are required.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentBookingRequestModel(
    val locationId: String,
    val date: String,
    val duration: String,
    val timeOfDay: String,
    val note: String? = null,
    val type: String? = null,
)
