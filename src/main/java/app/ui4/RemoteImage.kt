package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.images.ImageScaleType
import coil.compose.AsyncImage

/**
 * The image at [url] drawn into [modifier]'s bounds: Fill crops it to cover them, any other scale
 * shows it whole. Nothing is drawn while there is no url.
 */
@Composable
fun RemoteImage(modifier: Modifier, url: String?, scaleType: ImageScaleType) {
    if (!url.isNullOrBlank()) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier,
            contentScale = if (scaleType == ImageScaleType.Fill) ContentScale.Crop else ContentScale.Fit
        )
    }
}
