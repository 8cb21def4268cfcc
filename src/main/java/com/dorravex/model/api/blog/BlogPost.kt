/*
 * Holds one blog post for kotlinx.serialization; every field has a default (null, or an empty tag
 * list), so input missing any key still decodes.
 */
package com.dorravex.model.api.blog

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.Serializable

/**
 * As a data class, two posts are equal only when every field matches.
 */
@Serializable
data class BlogPost(
    val id: String? = null,
    val createdAt: String? = null,
    val title: String? = null,
    val image: ImageConfig? = null,
    val url: String? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val pageHtml: String? = null,
    val bodyMarkdown: String? = null,
    val tags: List<String> = emptyList(),
    val metafields: List<MetaFieldConfig>? = null
)
