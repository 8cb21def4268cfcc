/*
 * Describes one product tag decoded by kotlinx.serialization; every field defaults to null, so
 * absent JSON keys still decode.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductTagData(
    @SerialName("key")
    val key: String? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: String? = null
)
