/*
 * Bundles a phone number, a screen type kept as a string, and nullable registration fields into
 * one value.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable as Serializable2

/**
 * Both kotlinx serialization and java.io.Serializable apply; only isRegister has a default, so
 * every other argument must be passed, even when null.
 */
@Serializable2
data class OtpUserInfo(
    val phoneNumber: String?,
    val loginScreenTypeString: String,
    val isRegister: Boolean = false,
    val registerEmail: String?,
    val registerPassword: String?,
    val registerFirstName: String?,
    val registerLastName: String?,
    val registerPhoneNumber: String?,
    val registerDob: String?,
    val registerNationality: String?
) : java.io.Serializable
