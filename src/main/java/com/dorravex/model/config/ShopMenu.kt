/*
 * Describes one node of a menu tree. A node may carry an image, a title, a link and metafields,
 * and it nests further nodes under children.
 */
package com.dorravex.model.config

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so "{}" decodes to nulls and empty lists; children has no
 * SerialName, so its property name is its key.
 */
@Serializable
data class ShopMenu(
    @SerialName("image") val image: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("link") val link: LinkConfig? = null,
    @SerialName("metafields") val metaFields: List<MetaFieldConfig> = emptyList(),
    val children: List<ShopMenu> = emptyList(),
)
