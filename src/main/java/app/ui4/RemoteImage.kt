package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.images.ImageScaleType
import coil.compose.AsyncImage

/** The image at [url] in [modifier]'s bounds, scaled as [scaleType] says; nothing while there is no url. */
@Composable
fun RemoteImage(modifier: Modifier, url: String?, scaleType: ImageScaleType) {
    if (!url.isNullOrBlank()) {
        AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = scaleType.contentScale)
    }
}
