/*
 * Serializable Instagram post with its tagged product links, where every field has a default.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
public data class ShoppableInstagramPost(
    val links: List<ShoppableInstagramPostLink> = emptyList(),
    val imageUrl: String? = "",
    val instagramUsername: String? = "",
    val postedAt: String? = "",
    val title: String? = "",
    val instagramLink: String? = "",
)
