/*
 * Leading and trailing navigation bar items; a missing JSON key decodes as an empty list, not
 * null.
 */
package com.dorravex.model.theme.navbar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarOptions(
    @SerialName("leading")
    val leading: List<NavigationBarOptionsItem> = emptyList(),
    @SerialName("trailing")
    val trailing: List<NavigationBarOptionsItem> = emptyList(),
)
