/*
 * Describes a catalog category that kotlinx.serialization reads and writes, with the JSON key
 * "metafields" mapped to metaFields. Every property has a default, so absent keys still decode.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.theme.base.LinkConfig
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient properties are never encoded and take their defaults on decode. Each decoded instance
 * therefore gets a new random uuid, and because uuid takes part in data-class equality, two
 * categories decoded from identical JSON are not equal.
 */
@Serializable
data class Category(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val handle: String = "",
    val image: ImageConfig? = null,
    val tags: List<Tag> = emptyList(),
    @SerialName("metafields") val metaFields: List<MetaFieldConfig> = emptyList(),
    val relatedCategories: List<RelatedCategory> = emptyList(),
    val featuredContent: FeaturedContent? = null,
    @Transient val link: LinkConfig? = null,
    @Transient val children: List<Category> = emptyList(),
    @Transient val products: List<Product> = emptyList(),
    @Transient val uuid: String = UUID.randomUUID().toString(),
    val classificationId: String? = null,
    val isRoot: Boolean = false
)
