/*
 * Draws one list-cell image inside a scope that exposes its size constraints, or nothing when the
 * URL is empty. The scope's width and height bound the URL built by ImagesKt.imageUrl. The request
 * carries crossfade and a cache header, and the theme's height multiplier can fix the aspect ratio
 * before everything reaches qc.a_2.y.
 */
package app.textfield
import androidx.compose.ui.Modifier
import y0.*

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.dorravex.model.theme.base.ListCellThemeImage
import images.ImagesKt

class ImageBoxContent(
    val imageUrl: String,
    val cellImage: ListCellThemeImage?,
    val crossfade: Boolean,
    val modifier: Modifier,
    val contentScale: c2.k_2?,
    val changedFlags: Int,
) : (i0.y_2, y0.j_2, Int) -> Unit {
    override fun invoke(scope: i0.y_2, composer: y0.j_2, changed: Int) {
        var dirty = changed
        // When the bits 0xe of changed are clear, dirty gets 4 or 2 depending on g(scope).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as y0.z_2).g(scope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
            composer.e0()
        } else if (imageUrl.isEmpty()) {
            // No image: keep the space only when the theme gives a width
            val composerImpl = composer as y0.z_2
            composerImpl.l0(165272023)
            if (cellImage?.width != null) {
                androidx.compose.foundation.layout.a_2.d(modifier, composerImpl, changedFlags and 0xe)
            }
            composerImpl.v(false)
        } else {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(165272101)
            val builder = ImageRequest.Builder(composerImpl.m(LocalContext) as Context)
            val maxWidth = scope.b()
            val constraints = scope.b_2
            // maxHeight is finite only when c(constraints) is true; otherwise POSITIVE_INFINITY
            // goes into the URL.
            val maxHeight = if (x2.a_2.c(constraints)) {
                scope.a.D(x2.a_2.g(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            builder.data(ImagesKt.imageUrl(imageUrl, maxWidth, maxHeight))
            builder.crossfade(crossfade)
            // Responses may be reused for 43200 seconds, twelve hours, and must be revalidated
            // once stale.
            builder.addHeader("Cache-Control", "max-age=43200, must-revalidate")
            val request = builder.build()
            // A multiplier of 2 gives aspect ratio 0.5, so the height becomes twice the width; a
            // null multiplier leaves the modifier as it is.
            val imageModifier = cellImage?.heightMultiplier?.let {
                modifier.aspectRatio(1 / it.toFloat(), true)
            } ?: modifier
            qc.a_2.y(
                request, "", imageModifier, null, null, null, null, null, LogEventLogger, null, contentScale, 0.0f,
                null, 0, composerImpl, 100663352, (changedFlags shr 9) and 0xe, 15096
            )
            composerImpl.v(false)
        }
    }
}
