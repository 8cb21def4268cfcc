/*
 * Serializable theme grouping optional label styles, a navigation bar, a logo and top padding for
 * a logged-out profile. Every property defaults to null, so a payload may leave out any key and
 * still decode.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoggedOutProfile(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("signup")
    val signup: LabelTheme? = null,
    @SerialName("login")
    val login: LabelTheme? = null,
    @SerialName("forgotPassword")
    val forgotPassword: LabelTheme? = null,
    @SerialName("topPadding")
    val topPadding: Int? = null,
    @SerialName("loginPrompt")
    val loginPrompt: LabelTheme? = null,
    @SerialName("navLogo")
    val navLogo: NavigationLogo? = null,
    @SerialName("continueAsGuest")
    val continueAsGuest: LabelTheme? = null,
)
