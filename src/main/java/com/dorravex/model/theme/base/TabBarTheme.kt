/*
 * Pairs the serialized styles for the selected tab and the other tabs; absent keys decode to null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabBarTheme(
    @SerialName("selectedTabStyle")
    val selectedTabStyle: TabStyle? = null,
    @SerialName("tabStyle")
    val tabStyle: TabStyle? = null
)
