/*
 * Describes the serializable styling settings for a blog screen. Every property has a default, so
 * decoding succeeds when any key is absent: nested themes fall back to their own empty instances,
 * while the header, filter, sort and bottom-sheet styles stay null.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bottomSheetStyle is stored under the serialized key bottomSheet. The filter and sort flags are
 * nullable but default to false, so an absent key yields false while an explicit null stays null.
 */
@Serializable
data class BlogTheme(
    val blogList: BlogThemeList = BlogThemeList.empty,
    val categoriesList: BlogThemeCategories = BlogThemeCategories.empty,
    val padding: Padding = Padding.empty,
    val backgroundColor: String = "#FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.empty,
    val navigationBar: NavigationBarTheme = NavigationBarTheme.empty,
    val headers: LabelTheme? = null,
    val isFilteringEnabled: Boolean? = false,
    val filterButton: LabelTheme? = null,
    val isSortingEnabled: Boolean? = false,
    val sortButton: LabelTheme? = null,
    @SerialName("bottomSheet")
    val bottomSheetStyle: BottomSheetStyle? = null,
) {
    companion object {

        /**
         * A single instance holding every default; all properties are vals, so it can be shared.
         */
        val empty = BlogTheme()
    }
}
