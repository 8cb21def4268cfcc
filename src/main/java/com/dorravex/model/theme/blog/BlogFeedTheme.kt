/*
 * Serializable styling for a blog feed: navigation bar, list and padding.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial JSON still decodes; list gets a new ListTheme() instead of
 * an empty constant.
 */
@Serializable
data class BlogFeedTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme = NavigationBarTheme.empty,
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("padding")
    val padding: Padding = Padding.empty
)
