/*
 * One navigation bar entry: an optional icon and a link.
 */
package com.dorravex.model.theme.navbar

import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellIconTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent link key decodes to a default LinkConfig, never null.
 */
@Serializable
data class NavigationBarOptionsItem(
    @SerialName("icon")
    val icon: ListCellIconTheme? = null,
    @SerialName("link")
    val link: LinkConfig = LinkConfig(),
)
