/*
 * Carries a list of blog posts and a nextCursor string; either is null when the JSON omits it.
 */
package com.dorravex.model.api.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogPostsData(
    @SerialName("blogPosts")
    val blogPosts: List<BlogPost>? = null,
    @SerialName("nextCursor")
    val nextCursor: String? = null
)
