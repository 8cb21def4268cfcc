/*
 * Serializable flags that mark which single sign-on providers are supported: Apple, Google and
 * Facebook.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag defaults to false when it is absent from the input.
 */
@Serializable
data class SupportedSSOProviders(
    @SerialName("apple")
    val apple: Boolean = false,
    @SerialName("google")
    val google: Boolean = false,
    @SerialName("facebook")
    val facebook: Boolean = false,
)
