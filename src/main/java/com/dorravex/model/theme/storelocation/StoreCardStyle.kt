/*
 * Groups the padding and border settings for a store card into one serializable style.
 */
package com.dorravex.model.theme.storelocation

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys leave fields null.
 */
@Serializable
data class StoreCardStyle(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null
)
