package androidx.compose.ui.draw

import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The shrunk name of the shadow modifier that the app's code calls, kept off for an elevation not above 0. */
object a_2 {
    /** Modifier.shadow(elevation dp, shape); no shadow when the elevation is not above 0 (or NaN). */
    @JvmStatic
    fun i(modifier: Modifier, elevation: Float, shape: Shape?, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        if (elevation > 0f) modifier.shadow(elevation.dp, shape ?: androidx.compose.ui.graphics.RectangleShape) else modifier
}
