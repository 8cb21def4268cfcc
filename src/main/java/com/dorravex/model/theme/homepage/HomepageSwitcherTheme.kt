package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme for an entry of the homepage switcher.
 *
 * @property icon The icon's url.
 * @property link The link opened by this entry.
 */
@Serializable
data class HomepageSwitcherTheme(
    @SerialName("icon")
    val icon: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null
)
