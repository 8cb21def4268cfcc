/*
 * Lists the loyalty transaction kinds, each bound by @SerialName to the lowercase string that
 * appears in serialized data.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoyaltyTransactionType {
    @SerialName("add") ADD,
    @SerialName("redeem") REDEEM,
    @SerialName("expire") EXPIRE,
    @SerialName("register") REGISTER,
    @SerialName("return") RETURN,
    @SerialName("promotion") PROMOTION
}
