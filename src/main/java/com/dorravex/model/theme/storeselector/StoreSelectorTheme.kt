/*
 * Serializable theme settings that group a background colour with navigation bar, two dropdown and
 * footer sub-themes, each field falling back to a default when absent.
 */
package com.dorravex.model.theme.storeselector

import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

@Serializable
data class StoreSelectorTheme(
    val backgroundColor: String = "#FFFFFF",
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val locationDropdown: DropdownTheme = DropdownTheme(),
    val timeDropdown: DropdownTheme = DropdownTheme(),
    val footer: BasketInfoBarTheme = BasketInfoBarTheme()
) {
    companion object {
        /**
         * One shared instance built only from the constructor defaults, so callers can reuse it
         * instead of constructing another default theme.
         */
        val empty = StoreSelectorTheme()
    }
}
