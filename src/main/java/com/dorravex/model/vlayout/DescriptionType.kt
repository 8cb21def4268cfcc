/*
 * Kinds of description content, each serialized under the lowercase name in its @SerialName rather
 * than the constant's name.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DescriptionType {
    @SerialName("markdown")
    MARKDOWN,
    @SerialName("plain")
    PLAIN,
    @SerialName("html")
    HTML,
    @SerialName("webview")
    WEBVIEW,
    @SerialName("url")
    URL;
}
