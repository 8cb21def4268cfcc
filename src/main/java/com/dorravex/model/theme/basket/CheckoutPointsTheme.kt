/*
 * Styling for checkout points, decoded with kotlinx.serialization: an image, separate labels for
 * logged-in and logged-out states, a value label, a login button typed as a label theme, plus
 * border and padding.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that omits any key still decodes, and callers must
 * handle each missing style.
 */
@Serializable
data class CheckoutPointsTheme(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("loggedInLabel")
    val loggedInLabel: LabelTheme? = null,
    @SerialName("loggedOutLabel")
    val loggedOutLabel: LabelTheme? = null,
    @SerialName("valueLabel")
    val valueLabel: LabelTheme? = null,
    @SerialName("loginButton")
    val loginButton: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
)
