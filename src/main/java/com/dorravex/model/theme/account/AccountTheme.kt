/*
 * Holds the styling and behaviour settings for the account screen as one serializable value
 * decoded from JSON by kotlinx.serialization. Each property reads the JSON key named in its
 * SerialName, and every property has a default, so a payload missing any key, even an empty
 * object, still decodes, leaving the absent nested themes null.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.login.LoggedOutProfile
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent hideImageOnSignup decodes as false, while an explicit JSON null decodes as null
 * because the type is nullable, so callers must treat null and false alike. fullBleed is
 * non-nullable and falls back to false only when the key is absent.
 */
@Serializable
data class AccountTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
    @SerialName("logout")
    val logout: LabelTheme? = null,
    @SerialName("delete")
    val delete: LabelTheme? = null,
    @SerialName("footer")
    val footer: AccountThemeFooter? = null,
    @SerialName("header")
    val header: AccountThemeHeader? = null,
    @SerialName("linkHeader")
    val linkHeader: ProfileLinkHeader? = null,
    @SerialName("loggedOutProfile")
    val loggedOutProfile: LoggedOutProfile? = null,
    @SerialName("hideImageOnSignup")
    val hideImageOnSignup: Boolean? = false,
    @SerialName("profileLinkNavigationBar")
    val profileLinkNavigationBar: NavigationBarTheme? = null,
    @SerialName("fullBleed")
    val fullBleed: Boolean = false,
    @SerialName("postSignUpDestination")
    val postSignUpDestination: LinkConfig? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("accountInfo")
    val accountInfo: AccountInfoTheme? = null,
)
