/*
 * Describes start-screen theme settings decoded with kotlinx.serialization, each field bound to a
 * fixed serialized key; any key absent from the input takes that field's default, so a partial or
 * empty object still decodes.
 */
package com.dorravex.model.theme.startscreen

import com.dorravex.model.config.VideoTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, and only images (an empty list) and ctaBackgroundColor ("#FFFFFF")
 * default to non-null; an explicit null in the input still yields null rather than those defaults.
 */
@Serializable
data class StartScreenTheme(
    @SerialName("images")
    val images: List<StartScreenThemeImage>? = emptyList(),
    @SerialName("loginButton")
    val loginButton: LabelTheme? = null,
    @SerialName("signUpButton")
    val signUpButton: LabelTheme? = null,
    @SerialName("guestButton")
    val guestButton: LabelTheme? = null,
    @SerialName("descriptionLabel")
    val descriptionLabel: LabelTheme? = null,
    @SerialName("video")
    val video: VideoTheme? = null,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("buttonAxis")
    val buttonAxis: ButtonAxis? = null,
    @SerialName("rowCount")
    val rowCount: Int? = null,
    @SerialName("ctaBackgroundColor")
    val ctaBackgroundColor: String? = "#FFFFFF",
)
