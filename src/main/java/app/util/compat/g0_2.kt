package app.util.compat

import androidx.compose.ui.layout.ContentScale

/**
 * The image scales the product cells and blog cards pass to their images: [d] and [o] fill and crop
 * (the "fill" image style), [e] fits inside, [f] crops (blog cards).
 */
object g0_2 {
    @JvmField
    val d: ContentScale = ContentScale.Crop

    @JvmField
    val e: ContentScale = ContentScale.Fit

    @JvmField
    val f: ContentScale = ContentScale.Crop

    @JvmField
    val o: ContentScale = ContentScale.Crop
}
