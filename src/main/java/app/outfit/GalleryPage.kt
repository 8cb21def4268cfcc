package app.outfit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.UrlImage

/**
 * One page of the gallery: the image at [page], from the image configs when the list has them,
 * else from the product's own media.
 */
@Composable
internal fun GalleryDialogFragment.GalleryPage(page: Int) {
    val url = galleryImages?.imageConfigs?.getOrNull(page)?.url
        ?: galleryImages?.shopifyMedia?.getOrNull(page)?.src
    UrlImage(Modifier.fillMaxSize(), url)
}

/** Runs [onClick] on a tap. */
internal fun Modifier.withClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
