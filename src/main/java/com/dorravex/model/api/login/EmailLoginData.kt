/*
 * Carries the token fields of an email login reply and judges expiry locally: updateTime is never
 * serialized, so it takes the time of construction or decoding, and isValid holds while now is
 * before that stamp plus expiresIn seconds.
 */
package com.dorravex.model.api.login

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EmailLoginData(
    @SerialName("uri")
    val uri: String? = null,
    @SerialName("accessToken")
    val accessToken: String? = null,
    @SerialName("refreshToken")
    val refreshToken: String? = null,
    @SerialName("expiresIn")
    val expiresIn: Int? = null,
    @SerialName("idToken")
    val idToken: String? = null,
    @Transient
    val updateTime: Long = Instant.now().epochSecond, // seconds
) {
    /**
     * A null expiresIn counts as zero, so the data reads as invalid at once.
     */
    val isValid: Boolean
        get() = calculateIsValid(updateTime, expiresIn?.toLong() ?: 0L)

    private fun calculateIsValid(
        lastUpdateTime: Long,
        durationInSeconds: Long,
    ): Boolean {
        val now = Instant.now().epochSecond
        return now < lastUpdateTime + durationInSeconds
    }
}
