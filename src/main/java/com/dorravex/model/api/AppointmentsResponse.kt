/*
 * Decodes an appointments reply, and a missing appointments key gives an empty list.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentsResponse(
    val success: Boolean,
    val appointments: List<Appointment> = emptyList(),
)
