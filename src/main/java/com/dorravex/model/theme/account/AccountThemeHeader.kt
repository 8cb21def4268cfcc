/*
 * Carries the account header's theme settings decoded with kotlinx.serialization; every field
 * defaults to null, so JSON that leaves out a key still decodes.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountThemeHeader(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("titles")
    val titles: LabelTheme? = null,
    @SerialName("values")
    val values: LabelTheme? = null,
    @SerialName("headerLabel")
    val headerLabel: LabelTheme? = null,
    @SerialName("loginSignupPrompt")
    val loginSignupPrompt: LoginSignupPrompt? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("overlayLabels")
    val overlayLabels: List<LabelTheme>? = null
)
