/*
 * Serializable pair of an optional tag and an image URL, both null by default.
 */
package com.dorravex.model.theme.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileHeaderImage(
    val tag: String? = null,
    val url: String? = null,
)
