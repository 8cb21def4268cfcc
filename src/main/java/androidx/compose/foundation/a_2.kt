package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shrunk names of the foundation modifiers (background, border, clickable, scroll) that the
 * app's code calls. Colours are packed Long values, widths dp.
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

    /** Modifier.background(color). */
    @JvmStatic fun d(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

    /** Modifier.background(color, shape). */
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.border(width, color, shape). */
    @JvmStatic fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.clickable(onClick); bit 1 of defaults leaves it enabled. */
    @JvmStatic
    fun j(modifier: Modifier, enabled: Boolean, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClick = { onClick() })

    /** rememberScrollState(0), for composer-passing code. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(composer: Composer): ScrollState {
        var state: ScrollState? = null
        val remember: @androidx.compose.runtime.Composable () -> Unit = { state = rememberScrollState() }
        (remember as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }

    /** Modifier.verticalScroll(state). */
    @JvmStatic fun o(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
