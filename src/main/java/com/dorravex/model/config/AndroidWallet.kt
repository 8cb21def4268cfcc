/*
 * Wraps an optional string-keyed map of GoogleWalletServiceInfo, decoded from the JSON key
 * android.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidWallet(
    @SerialName("android")
    val android: Map<String, GoogleWalletServiceInfo>? = null
)
