/*
 * Groups optional theme settings for an image, a video, several text labels, a password text field
 * and a password call-to-action into one value that kotlinx.serialization can encode and decode.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoded input may leave out any key and still yield an
 * instance, with each missing part left null.
 */
@Serializable
data class StorePasswordTheme(
    val image: ImageTheme? = null,
    val video: VideoTheme? = null,
    val title: LabelTheme? = null,
    val dateElement: LabelTheme? = null,
    val dateTitle: LabelTheme? = null,
    val enter: LabelTheme? = null,
    val notifyMe: LabelTheme? = null,
    val passwordTitle: LabelTheme? = null,
    val passwordTextField: TextFieldTheme? = null,
    val passwordCta: LabelTheme? = null,
)
