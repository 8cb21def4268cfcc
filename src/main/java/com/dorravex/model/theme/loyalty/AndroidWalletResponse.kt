package com.dorravex.model.theme.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response holding the Android wallet URL. */
@Serializable
public data class AndroidWalletResponse(
    @SerialName("walletUrl")
    val walletUrl: String? = "",
)
