/*
 * Groups optional link styles with a text style; absent keys decode to null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hyperlinkStyle")
data class HyperlinkStyle(
    @SerialName("links") val links: List<LinkStyle>? = null,
    @SerialName("textStyle") val textStyle: TextStyle? = null
)
