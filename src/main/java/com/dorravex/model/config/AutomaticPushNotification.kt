/*
 * Carries one automatic push notification's settings decoded from JSON. Absent keys fall back to
 * empty content and condition, a zero delay, and a null deeplink and title.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutomaticPushNotification(
    @SerialName("pushContent") val pushContent: String = "",
    @SerialName("pushDeliveryCondition") val pushDeliveryCondition: String = "",
    @SerialName("pushDeliveryDelay") val pushDeliveryDelay: Int = 0,
    @SerialName("deeplink") val deeplink: String? = null,
    @SerialName("pushTitle") val pushTitle: String? = null
)
