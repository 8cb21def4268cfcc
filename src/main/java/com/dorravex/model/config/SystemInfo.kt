/*
 * Holds system configuration decoded from JSON with kotlinx.serialization: a system message,
 * call-to-action text and links, and minimum versions for Android and in general.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any of these keys still decodes; the Android
 * minimum version is an Int, while the general one is a String.
 */
@Serializable
data class SystemInfo(
    @SerialName("cta")
    val cta: String = "",
    @SerialName("ctaLinkAndroid")
    val ctaLinkAndroid: String = "",
    @SerialName("minimumSystemVersionAndroid")
    val minimumSystemVersionAndroid: Int = 0,
    @SerialName("systemMessage")
    val systemMessage: String = "",
    @SerialName("minimumSystemVersion")
    val minimumSystemVersion: String = "",
    @SerialName("ctaLink")
    val ctaLink: String = "",
)
