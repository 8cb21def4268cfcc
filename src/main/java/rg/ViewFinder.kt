package rg

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.viewbinding.ViewBindings
import coil.compose.rememberAsyncImagePainter

/**
 * Base of the settings rows, and the view lookup of the button and search bar views: the child
 * with the given id under a root view, or null when there is none.
 */
abstract class ViewFinder {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : View?> findChildViewById(id: Int, view: View): T = ViewBindings.findChildViewById<View>(view, id) as T

        /**
         * A product cell theme's icon override, which the theme gives as an image URL: a painter
         * that loads it. A blank URL gives null, so the caller's bundled icon is used.
         */
        @Composable
        fun resolveOverride(url: String): Painter? =
            if (url.isBlank()) null else rememberAsyncImagePainter(url)
    }
}
