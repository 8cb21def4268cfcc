/*
 * Serializable model of one tab-bar entry. It also exposes a display title that is computed from
 * the stored title and the uppercased flag.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class TabBarItem(
    val tabBarType: String = "",
    val title: String = "",
    val iconImages: DrawableStates? = null,
    val uppercased: Boolean = false,
    val hasColorTabBarIcons: Boolean = false,
    val storekey: String? = null,
    val payload: String? = null,
    val useHomepageNavbar: Boolean = false,
    val badge: VennTabBarItemBadge? = null,
    val routingMethod: String? = null,
) {
    /**
     * Has no backing field, so it is recomputed on each read and is not serialized.
     */
    val formattedTitle: String
        get() = title.setUppercase(uppercased)
}
