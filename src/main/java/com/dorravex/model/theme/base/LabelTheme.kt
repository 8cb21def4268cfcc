/*
 * Describes how a label looks and where it sits as a serializable value, with a default for every
 * field so that data missing any field still decodes.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, except isHidden, which defaults to false; padding and border
 * fall back to Padding.empty and BorderStyle.empty, while margin stays null.
 */
@Serializable
data class LabelTheme(
    val text: String? = null,
    val textAlignment: LabelAlignment = LabelAlignment.Start,
    val textStyle: TextStyle = TextStyle("regular", 16, "#FFFFFF", false, null, null, null, null, null),
    val padding: Padding = Padding.empty,
    val borderStyle: BorderStyle = BorderStyle.empty,
    val backgroundColor: String = "#00FFFFFF",
    val icon: String? = null,
    val numberOfLines: Int? = null,
    val image: ImageTheme? = null,
    val hyperlinkStyle: HyperlinkStyle? = null,
    val position: PositionModel? = null,
    val isHidden: Boolean? = false,
    val size: FixedSize? = null,
    val margin: Padding? = null
)
