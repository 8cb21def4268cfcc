/*
 * Shows the image at imageUrl as a zoomable image, keeping the caller's modifier and adding a
 * fixed height of ProductImageLayout dp.
 */
package app.product.cell2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.ZoomableImage

@Composable
fun ProductImageContent(
    imageModifier: Modifier,
    imageUrl: String,
) {
    ZoomableImage(
        modifier = imageModifier.height(ProductImageLayout.dp),
        url = imageUrl,
    )
}
