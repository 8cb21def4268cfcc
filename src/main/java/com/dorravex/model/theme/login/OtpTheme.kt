/*
 * Groups a background colour, several label styles and one text field style, all decoded from
 * serialized theme data by kotlinx.serialization.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is optional: a missing backgroundColor defaults to an empty string rather than null,
 * while each missing nested theme stays null.
 */
@Serializable
data class OtpTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = "",
    @SerialName("error")
    val error: LabelTheme? = null,
    @SerialName("resendMessage")
    val resendMessage: LabelTheme? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("textField")
    val textField: TextFieldTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("verify")
    val verify: LabelTheme? = null,
    @SerialName("resend")
    val resend: LabelTheme? = null
)
