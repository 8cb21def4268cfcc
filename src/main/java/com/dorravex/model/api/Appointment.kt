/*
 * Serializable appointment record; locationName and type default to null, so JSON may omit them.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Appointment(
    val locationId: String,
    val locationName: String? = null,
    val date: String,
    val time: String,
    val duration: String,
    val type: String? = null
)
