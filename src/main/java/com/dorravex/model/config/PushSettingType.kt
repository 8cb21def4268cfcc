/*
 * Names the push notification categories that PushSettings.type can hold, each decoded from the
 * camel-case JSON string in its @SerialName.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushSettingType {
    @SerialName("allPush")
    AllPush,

    @SerialName("topic")
    Topic,

    @SerialName("symptomTracking")
    SymptomTracking,

    @SerialName("subscriptionExpiry")
    SubscriptionExpiry,

    @SerialName("morningReminder")
    MorningReminder,

    @SerialName("eveningReminder")
    EveningReminder,
}
