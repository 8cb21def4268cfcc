/*
 * Builds the modifier for one carousel image from its carousel settings: kind 0 only clips to the
 * corner radius, kind 1 applies the selected border style, and any other kind applies the
 * unselected one.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.image.ImageComposables
import app.ui.modifiers.colorBackground
import com.dorravex.model.vlayout.BorderShape
import com.dorravex.model.vlayout.VImageCarousel
import kotlin.jvm.internal.p_2

internal class CarouselBorderModifier(
    val carousel: VImageCarousel,
    val kind: Int,
) {
    @Composable
    operator fun invoke(cond: Modifier): Modifier {
        val defaultShape = ImageComposables.defaultShape
        val shape = when {
            carousel.borderShape == BorderShape.CIRCLE -> CircleShape
            // A null radius makes this comparison true, giving RoundedCornerShape(0.dp) rather
            // than the default shape, so only an explicit 0 falls through to the default.
            carousel.imageCornerRadius?.dp != 0.dp -> RoundedCornerShape(carousel.imageCornerRadius?.dp ?: 0.dp)
            else -> defaultShape
        }
        // The border itself never uses the circle shape, only the corner radius.
        val borderShape = if (carousel.imageCornerRadius?.dp != 0.dp) {
            RoundedCornerShape(carousel.imageCornerRadius?.dp ?: 0.dp)
        } else {
            defaultShape
        }

        return when (kind) {
            // A null radius clips with square corners.
            0 -> cond.clip(RoundedCornerShape((carousel.imageCornerRadius ?: 0).dp))
            1 -> {
                // colorBackground gets the style color and the circle or rounded shape, while the
                // border follows borderShape, and a missing width gives a 0dp border.
                cond.colorBackground(carousel.selectedBorderStyle?.color, shape)
                    .border(
                    (carousel.selectedBorderStyle?.width?.toFloat() ?: 0f).dp,
                    Color(p_2.i1(carousel.selectedBorderStyle?.color)),
                    borderShape,
                )
            }
            else -> {
                // Same steps as kind 1, but reading unselectedBorderStyle.
                cond.colorBackground(carousel.unselectedBorderStyle?.color, shape)
                    .border(
                    (carousel.unselectedBorderStyle?.width?.toFloat() ?: 0f).dp,
                    Color(p_2.i1(carousel.unselectedBorderStyle?.color)),
                    borderShape,
                )
            }
        }
    }
}
