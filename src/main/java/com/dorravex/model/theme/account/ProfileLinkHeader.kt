/*
 * Themes a profile header made of a title and a list of links.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null, or as an empty list for links.
 */
@Serializable
data class ProfileLinkHeader(
    val backgroundColor: String? = null,

    val links: List<LinkConfig> = emptyList(),

    val titles: LabelTheme? = null
)
