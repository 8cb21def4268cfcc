/*
 * Styles a bundle cell for selected, unselected and both placeholder states, decoded from config.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key absent from the input leaves that state null.
 */
@Serializable
data class BundleCellTheme(
    @SerialName("selected")
    val selected: BundleCellItemTheme? = null,
    @SerialName("unselected")
    val unselected: BundleCellItemTheme? = null,
    @SerialName("selectedPlaceholder")
    val selectedPlaceholder: BundleCellItemTheme? = null,
    @SerialName("unselectedPlaceholder")
    val unSelectedPlaceholder: BundleCellItemTheme? = null,
)
