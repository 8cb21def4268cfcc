/*
 * Onboarding navigation targets, decoded from each @SerialName: three lowercase strings plus a
 * capitalized "Unknown".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OnBoardNavigation {
    @SerialName("notifications")
    NOTIFICATIONS,

    @SerialName("start")
    START,

    @SerialName("home")
    HOME,

    @SerialName("Unknown")
    UNKNOWN,
}
