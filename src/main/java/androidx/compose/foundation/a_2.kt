package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier

/**
 * The shrunk names of the foundation composables (Image, rememberScrollState) that the app's
 * composer-passing code calls.
 */
object a_2 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with the
     * composer in hand; a set bit i of [defaults] leaves argument i at its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val image: @Composable () -> Unit = {
            Image(
                painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
                contentScale ?: ContentScale.Fit, if (defaults and 32 != 0) DefaultAlpha else alpha, colorFilter,
            )
        }
        (image as (Composer, Int) -> Unit)(composer, changed)
    }

    /** rememberScrollState(0), for composer-passing code. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(composer: Composer): ScrollState {
        var state: ScrollState? = null
        val remember: @androidx.compose.runtime.Composable () -> Unit = { state = rememberScrollState() }
        (remember as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
