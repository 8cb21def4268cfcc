/*
 * Carries an optional Google Wallet class suffix read from serialized config.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleWalletServiceInfo(
    @SerialName("classSuffix")
    val classSuffix: String? = null,
)
