/*
 * Serializable attributes for a product-tag layout item, as a subtype of VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input takes the default, so tagPadding becomes 0 and the other properties
 * become null.
 */
@Serializable
data class VProductTags(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("alignment")
    val alignment: Alignment? = null,
    @SerialName("tagPadding")
    val tagPadding: Int = 0,
    @SerialName("displayShareButton")
    val displayShareButton: Boolean? = null
) : VLayoutItemAttributes()
