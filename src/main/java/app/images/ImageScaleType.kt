package app.images

import androidx.compose.ui.layout.ContentScale

/** How a remote image fills its bounds. */
enum class ImageScaleType(val contentScale: ContentScale) {
    Fill(ContentScale.Crop),
    Fit(ContentScale.Fit),
}
