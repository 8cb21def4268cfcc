/*
 * Describes the theme for a brands screen, decoded from serialized data with
 * kotlinx.serialization.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key absent from the input takes its default, so sections are null and the search bar is off.
 * The "list" and "favourites" keys fill brandsList and favouriteBrands.
 */
@Serializable
data class BrandsTheme(
    @SerialName("navigationBar") val navigationBar: NavigationBarTheme? = null,

    @SerialName("header") val header: LabelTheme? = null,

    @SerialName("showSearchbar") val showSearchbar: Boolean = false,

    @SerialName("featuredBrand") val featuredBrand: FeaturedBrandTheme? = null,

    @SerialName("scroller") val scroller: ScrollerTheme? = null,

    @SerialName("list") val brandsList: ListTheme? = null,

    @SerialName("tabBar") val tabBar: TabBarTheme? = null,

    @SerialName("favourites") val favouriteBrands: FavouriteBrandsTheme? = null,
)
