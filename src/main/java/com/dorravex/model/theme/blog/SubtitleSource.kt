/*
 * Names the subtitle source; only DateAndTag has a custom serial name.
 */
package com.dorravex.model.theme.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubtitleSource {
    @SerialName("dateAndTag")
    DateAndTag,
    Unknown,
}
