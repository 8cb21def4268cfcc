/*
 * Describes how an empty state is styled, as a serializable value built from other theme types.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to null, an empty list or
 * false.
 */
@Serializable
data class EmptyStateTheme(
    val backgroundColor: String? = null,
    val buttons: List<LinkableButton> = emptyList<LinkableButton>(),
    val image: ImageTheme? = null,
    val message: LabelTheme? = null,
    val displayUpsell: Boolean = false,
    val padding: Padding? = null,
    val separator: ListSeparatorTheme? = null,
)
