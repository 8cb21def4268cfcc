/*
 * Sizes a Modifier from an ImageTheme's width, height and multiplier, with strategy choosing the
 * rule. The choices are scaled height from width, scaled width from height, both raw sizes, height
 * only, width only, or an aspect ratio from the multiplier. Each branch runs between l0, with its
 * own key, and v(false). Every value a branch reads must be non-null or a NullPointerException is
 * thrown; the one exception is the multiplier in strategies 0 and 1, which defaults to 1.
 */
package app.textfield
import androidx.compose.foundation.layout.aspectRatio
import y0.*

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as TriFunction
import com.dorravex.model.theme.base.ImageTheme
import androidx.compose.ui.Modifier
import app.compose.j_2
import app.compose.z_2

class ImageSizeModifier(
    private val imageTheme: ImageTheme?,
    private val strategy: Int,
) : TriFunction<Modifier, j_2, Int, Modifier> {
    fun sizeIn(
        modifier: Modifier,
        composer: j_2,
    ): Modifier = when (strategy) {
        0 -> {
            // In every branch the composer must be a z_2, or the cast throws.
            val groupComposer = composer as z_2
            groupComposer.l0(1359501570)
            // Throws if imageTheme or its width is null; a null multiplier counts as 1. Width 100
            // with multiplier 1.5 gives 150 for height and the raw 100 for width.
            val scaled = imageTheme?.width!!.toFloat() * (imageTheme!!.multiplier?.toFloat() ?: 1.0f)
            val result = modifier.height(scaled.dp).width(imageTheme.width!!.toFloat().dp)
            groupComposer.v(false)
            result
        }
        1 -> {
            val groupComposer = composer as z_2
            groupComposer.l0(1650002153)
            // Mirror of strategy 0: height 80 with multiplier 2 gives 160 for width and the raw 80
            // for height.
            val scaled = imageTheme?.height!!.toFloat() * (imageTheme!!.multiplier?.toFloat() ?: 1.0f)
            val result = modifier.width(scaled.dp).height(imageTheme.height!!.toFloat().dp)
            groupComposer.v(false)
            result
        }
        2 -> {
            val groupComposer = composer as z_2
            groupComposer.l0(1903181264)
            // Strategy 2 ignores the multiplier, so width 100 and height 50 give exactly 100 by 50
            // dp.
            val widthModifier = modifier.width(imageTheme!!.width!!.toFloat().dp)
            val result = widthModifier.height(imageTheme.height!!.toFloat().dp)
            groupComposer.v(false)
            result
        }
        3 -> {
            val groupComposer = composer as z_2
            groupComposer.l0(397690900)
            // Strategy 3 sets height only and never reads width or multiplier.
            val result = modifier.height(imageTheme!!.height!!.toFloat().dp)
            groupComposer.v(false)
            result
        }
        4 -> {
            val groupComposer = composer as z_2
            groupComposer.l0(-1832764787)
            // Strategy 4 is the width-only counterpart and never reads height or multiplier.
            val result = modifier.width(imageTheme!!.width!!.toFloat().dp)
            groupComposer.v(false)
            result
        }
        else -> {
            val groupComposer = composer as z_2
            groupComposer.l0(-1550568598)
            // Any strategy above 4, or a negative one, lands here. A multiplier of 2 gives ratio
            // 0.5, so the height is twice the width, and true makes aspectRatio try height
            // constraints first.
            val result = modifier.aspectRatio(1 / imageTheme!!.multiplier!!, true)
            groupComposer.v(false)
            result
        }
    }

    override fun invoke(
        modifier: Modifier,
        composer: j_2,
        changed: Int,
    ) = sizeIn(modifier, composer)
}
