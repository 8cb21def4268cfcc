/*
 * Serializable record with four optional string fields.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing JSON keys decode without error.
 */
@Serializable
data class BlogCategoryTags(
    @SerialName("title")
    val title: String? = null,
    @SerialName("tag")
    val tag: String? = null,
    @SerialName("categoryId")
    val categoryId: String? = null,
    @SerialName("type")
    val type: String? = null
)
