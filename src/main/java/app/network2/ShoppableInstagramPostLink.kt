/*
 * Serializable product tag on a post: product details plus a `preCalculatedPercentage` flag and
 * `x`/`y` doubles, all of them defaulted.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
data class ShoppableInstagramPostLink(
    val productId: String? = null,
    val productHandle: String? = null,
    val productImageUrl: String? = null,
    val productPrice: String? = "",
    val productName: String? = "",
    val preCalculatedPercentage: Boolean = false,
    val x: Double = 0.0,
    val y: Double = 0.0,
)
