package app.story

import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState

/**
 * The story's view of a product state: its media, images and tags as a [Product]; null when the
 * state holds neither media nor images.
 */
val ProductState.product: Product?
    get() {
        if (mediaList == null && imagesList == null) return null
        return Product(
            id = id,
            name = productName,
            media = mediaList ?: emptyList(),
            images = imagesList ?: emptyList(),
            productUrl = productUrl,
            tags = metaFieldsTags.joinToString(", ")
        )
    }
