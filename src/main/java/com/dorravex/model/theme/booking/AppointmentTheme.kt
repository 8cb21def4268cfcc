/*
 * Groups optional label, link, button and navigation bar styling; every property has a default, so
 * kotlinx.serialization can decode input missing any key.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The navigation bar theme is stored under the serialized name "navigationBar".
 */
@Serializable
data class AppointmentTheme(
    val label: LabelTheme? = null,
    val linkTheme: LabelTheme? = null,
    val text: LabelTheme? = null,
    val links: List<LinkConfig> = emptyList(),
    val button: LabelTheme? = null,
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null,
)
