/*
 * Describes a shop screen's styling as one serializable value whose properties all have defaults,
 * so it can be decoded from any subset of its keys.
 */
package com.dorravex.model.theme.shop

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input uses the key navigationBar for navigationBarTheme, and nullable parts that are absent stay
 * null.
 */
@Serializable
data class ShopTheme(
	val tabBar: TabBarTheme? = null,
	val masterList: ListTheme? = null,
	val showAll: LabelTheme? = null,
	val list: ListTheme? = null,
	val padding: Padding = Padding.empty,
	val shopLinks: ShopLinkTheme? = null,
	val expandedMasterLists: List<Int> = emptyList(),
	@SerialName("navigationBar")
	val navigationBarTheme: NavigationBarTheme = NavigationBarTheme(),
	val cellSpacing: Int = 0,
	val tabBorderColor: String = "#00FFFFFF",
	val menu: ShopThemeMenu? = null,
	val backgroundColor: String? = null,
) {
	companion object {
		/**
		 * A theme with every property at its default.
		 */
		val empty = ShopTheme()
	}
}
