/*
 * Holds the serializable settings of an image layout item. Every property except padding is
 * nullable and defaults to null, and padding defaults to 0, so a JSON object may leave out any
 * key.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name is the type discriminator value that picks this subclass when decoding a
 * VLayoutItemAttributes.
 */
@SerialName("VImageWithPadding")
@Serializable
data class VImageWithPadding(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("webpUrl")
    val webpUrl: String? = null,
    @SerialName("imagePosition")
    val imagePosition: Alignment? = null,
    @SerialName("fixedWidth")
    val fixedWidth: Double? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("metafieldImageKey")
    val metafieldImageKey: String? = null
) : VLayoutItemAttributes()
