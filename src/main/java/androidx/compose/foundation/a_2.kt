package androidx.compose.foundation

import androidx.compose.runtime.Composer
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
    /** Modifier.background(color). */
    @JvmStatic fun d(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

    /** Modifier.background(color, shape). */
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.border(width, color, shape). */
    @JvmStatic fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.clickable(onClick); bit 1 of defaults leaves it enabled. */
    @JvmStatic
    fun j(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick)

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
