/*
 * Describes a navigation bar's look and behavior as a kotlinx-serialization data class whose
 * properties all have defaults, so decoding accepts input that leaves out any key. The
 * separatorTheme and searchBarTheme properties map to the keys "separator" and "searchBar" rather
 * than their own names. Nullable properties default to null.
 */
package com.dorravex.model.theme.navbar

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarTheme(
    val elevation: Float = 0f,
    val title: LabelTheme? = null,
    val height: Int? = null,
    val backgroundColor: String = "#00FFFFFF",
    val border: BorderStyle = BorderStyle.empty,
    @SerialName("separator")
    val separatorTheme: ListSeparatorTheme? = null,
    @SerialName("searchBar")
    val searchBarTheme: SearchBarTheme = SearchBarTheme(),
    val options: NavigationBarOptions = NavigationBarOptions(),
    val hidden: Boolean = false,
    val divider: ListSeparatorTheme? = null,
    val backButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val displayBasketIcon: Boolean? = null,
    val displayWishlistIcon: Boolean? = null,
    val padding : Padding? = null
) {

    companion object {
        /**
         * Built once from every default value; callers share this one instance and can derive
         * variants with copy().
         */
        val empty = NavigationBarTheme()
    }
}
