/*
 * Serializable on/off flags for three text fields; any omitted key decodes as enabled.
 */
package com.dorravex.model.theme.login

import kotlinx.serialization.Serializable

@Serializable
data class EnabledTextFields(
    val dob: Boolean = true,
    val nationality: Boolean = true,
    val phoneNumber: Boolean = true
)
