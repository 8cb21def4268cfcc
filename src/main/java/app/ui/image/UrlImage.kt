package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dorravex.model.theme.base.ImageTheme

/**
 * The picture at [url] (a URL, or an [ImageTheme] whose url is drawn), scaled by [contentScale];
 * nothing while there is none.
 */
@Composable
fun UrlImage(modifier: Modifier = Modifier, url: Any?, contentScale: ContentScale = ContentScale.Fit) {
    val model = if (url is ImageTheme) url.url else url
    if (model != null && model.toString().isNotBlank()) {
        AsyncImage(model = model, contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
