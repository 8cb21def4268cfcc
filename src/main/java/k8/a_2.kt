package k8

import android.content.Context
import androidx.compose.runtime.Composer
import coil.ImageLoader
import coil.imageLoader

/**
 * Shrunk shared names: [M] is the composer's empty-slot marker (a remembered value not set yet),
 * [q] the app's image loader.
 */
object a_2 {
    @JvmField val M: Any = Composer.Empty

    @JvmStatic fun q(context: Context): ImageLoader = context.imageLoader
}
