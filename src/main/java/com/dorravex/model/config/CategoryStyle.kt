/*
 * Lists category display styles; serialization uses each SerialName string, so JSON must say
 * circularRows, not CircularRows.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CategoryStyle {
    @SerialName("circularRows") CircularRows,
    @SerialName("table") Table,
    @SerialName("squareImage") SquareImage,
    @SerialName("bannerImage") BannerImage,
    @SerialName("plainText") PlainText,
    @SerialName("expandedText") ExpandedText
}
