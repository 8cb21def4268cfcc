/*
 * Holds a decoded blog-post list response: a success flag plus its data payload.
 */
package com.dorravex.model.api.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogPostList(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: BlogPostsData? = null
)
