/*
 * Pairs a tab title with separate Tab styles for its unselected and selected states.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class TabStructure(
    @SerialName("title")
    val title: String? = null,
    @SerialName("unselectedTab")
    val unselectedTab: Tab? = null,
    @SerialName("selectedTab")
    val selectedTab: Tab? = null,
)
