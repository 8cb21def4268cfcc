/*
 * Holds a serializable store password setup with push topics and two timestamps; validity depends
 * only on campaignEndTimestamp, never on expiryTimestamp.
 */
package com.dorravex.model.config

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.serialization.Serializable

@Serializable
data class StorePasswordConfig(
    val expiryTimestamp: Double = 0.0,
    val password: String? = null,
    val firebasePushTopic: String? = null,
    val legacyFirebasePushTopics: List<String>? = null,
    val campaignEndTimestamp: Double = 0.0,
) {
    // True while the campaign end (epoch seconds, UTC) lies in the future.
    fun isValid(): Boolean {
        val currentTimestamp = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
        // Fractional seconds are truncated before the comparison, and the default end of 0.0 makes
        // the config invalid.
        return this.campaignEndTimestamp.toLong() > currentTimestamp
    }
}
