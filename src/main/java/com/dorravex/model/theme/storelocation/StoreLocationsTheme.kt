/*
 * Holds optional styling for a store-locations screen, decoded from JSON with
 * kotlinx.serialization; every setting is nullable, so callers must handle null.
 */
package com.dorravex.model.theme.storelocation

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.SearchBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes. The SerialName values
 * keep JSON keys fixed if properties are renamed. backgroundColor stays an unchecked raw string.
 */
@Serializable
data class StoreLocationsTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("searchBar")
    val searchBar: SearchBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("addressLabel")
    val addressLabel: LabelTheme? = null,
    @SerialName("directionsButton")
    val directionsButton: LabelTheme? = null,
    @SerialName("distanceLabel")
    val distanceLabel: LabelTheme? = null,
    @SerialName("nameLabel")
    val nameLabel: LabelTheme? = null,
    @SerialName("numberLabel")
    val numberLabel: LabelTheme? = null,
    @SerialName("storeCardStyle")
    val storeCardStyle: StoreCardStyle? = null
)
