package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dorravex.model.theme.base.ImageTheme

/**
 * The header of a themed row: the theme's image ([imageTheme] url, fitted or filled as its content
 * mode says, described by [label]); without an image url, the label itself.
 */
@Composable
fun HeaderTitleText(modifier: Modifier, label: String?, imageTheme: ImageTheme) {
    Box(modifier, contentAlignment = Alignment.Center) {
        val url = imageTheme.url
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = label,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (imageTheme.scale == ImageTheme.Scale.FILL) ContentScale.Crop else ContentScale.Fit,
            )
        } else if (!label.isNullOrEmpty()) {
            Text(label)
        }
    }
}
