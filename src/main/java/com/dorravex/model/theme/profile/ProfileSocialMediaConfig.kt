/*
 * Serializable social-media settings made of a list of image strings, a list of links and a tint
 * color.
 */
package com.dorravex.model.theme.profile

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.colorFromHex
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty lists, and the tint falls back to whatever ColorConfig
 * colorFromHex builds from "#000000".
 */
@Serializable
data class ProfileSocialMediaConfig(
    @SerialName("images")
    val images: List<String> = emptyList(),
    @SerialName("links")
    val links: List<LinkConfig> = emptyList(),
    @SerialName("tint")
    val tint: ColorConfig = colorFromHex("#000000"),
)
