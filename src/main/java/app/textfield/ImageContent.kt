/*
 * Holds every argument of one ImagesKt.ThemedImage call so that the same call can be made again
 * with a composer.
 */
package app.textfield

import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.ImageTheme
import images.ImagesKt

// Re-invokes the themed image with the captured arguments on recomposition
class ImageContent(
    val modifier: Modifier?,
    val imageUrl: String?,
    val placeholderRes: Int?,
    val imageTheme: ImageTheme?,
    val fillWidth: Boolean,
    val crossfade: Boolean,
    val contentScale: c2.k_2?,
    val colorFilter: p1.r_2?,
    val rounded: Boolean,
    val showPlaceholder: Boolean,
    val fallbackRes: Int?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (y0.j_2, Int) -> Unit {
    override fun invoke(composer: y0.j_2, changed: Int) {
        // changedFlags is passed with its lowest bit set, while changedFlags1, defaultFlags and
        // the captured values go through unchanged; the incoming changed value is not used.
        ImagesKt.ThemedImage(
            modifier, imageUrl, placeholderRes, imageTheme, fillWidth, crossfade, contentScale, colorFilter,
            rounded, showPlaceholder, fallbackRes, composer, changedFlags or 1, changedFlags1, defaultFlags
        )
    }
}
