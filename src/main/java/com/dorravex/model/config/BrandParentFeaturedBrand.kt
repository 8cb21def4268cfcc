/*
 * Serializable holder for parentId, categoryId and imageUrl strings.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three default to null, so any subset of these keys decodes.
 */
@Serializable
data class BrandParentFeaturedBrand(
    @SerialName("parentId")
    val parentId: String? = null,
    @SerialName("categoryId")
    val categoryId: String? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null
)
