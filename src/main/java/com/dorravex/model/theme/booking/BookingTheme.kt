/*
 * Holds optional styling for a booking screen, decoded by kotlinx.serialization; every property
 * has a default, so missing keys leave parts null and listSpacing at 16.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The navigation bar theme is read from the JSON key "navigationBar"; all other keys match their
 * property names.
 */
@Serializable
data class BookingTheme(
    @SerialName("navigationBar") val navigationBarTheme: NavigationBarTheme? = null,
    val headerImage: ImageTheme? = null,
    val doneImage: ImageTheme? = null,
    val headerText: LabelTheme? = null,
    val thankYouText: LabelTheme? = null,
    val label: LabelTheme? = null,
    val selected: LabelTheme? = null,
    val unselected: LabelTheme? = null,
    val bookButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val listSpacing: Int = 16,
    val meetingTypes: MeetingTypes? = null
)
