/*
 * Describes the look of a login-or-signup prompt (background color and image, a picture, and
 * title, info and button label themes) for decoding with kotlinx.serialization.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
data class LoginSignupPrompt(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("infoLabel")
    val infoLabel: LabelTheme? = null,
    @SerialName("loginSignupButton")
    val loginSignupButton: LabelTheme? = null,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null
)
