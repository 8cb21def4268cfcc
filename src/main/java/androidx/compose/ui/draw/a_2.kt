package androidx.compose.ui.draw

import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The shrunk names of the draw modifiers (alpha, clip, rotate) that the app's code calls. */
object a_2 {
    /** Modifier.alpha(alpha). */
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.clip(shape). */
    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.rotate(degrees). */
    @JvmStatic fun h(degrees: Float): Modifier = Modifier.rotate(degrees)

    /** Modifier.shadow(elevation dp, shape); no shadow when the elevation is not above 0 (or NaN). */
    @JvmStatic
    fun i(modifier: Modifier, elevation: Float, shape: Shape?, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        if (elevation > 0f) modifier.shadow(elevation.dp, shape ?: androidx.compose.ui.graphics.RectangleShape) else modifier
}
