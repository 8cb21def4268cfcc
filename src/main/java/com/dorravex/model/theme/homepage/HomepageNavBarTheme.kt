package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme for the homepage navigation bar.
 *
 * @property backgroundColor Background color of the navigation bar.
 * @property navLogos Logos shown in the navigation bar.
 * @property homepageSwitcher Switcher entries shown in the navigation bar.
 * @property searchBar Theme for the search bar within the navigation.
 */
@Serializable
data class HomepageNavBarTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("navLogos")
    val navLogos: List<HomepageThemeNavLogo>? = null,
    @SerialName("homepageSwitcher")
    val homepageSwitcher: List<HomepageSwitcherTheme>? = null,
    @SerialName("searchBar")
    val searchBar: SearchBarTheme? = null
)
