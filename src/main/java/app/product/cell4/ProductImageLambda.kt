/*
 * Renders the image slot of a product cell as a four-argument lambda that takes a modifier and an
 * image URL. The change bits are checked first, and the method may return without drawing.
 * Otherwise the width comes from layoutId and the height is scope.b() times the theme's height
 * multiplier. layoutId then chooses ProductImage, RemoteImage or ScaledImage, and the theme's
 * image style is passed to whichever one draws.
 */
package app.product.cell4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import i0.y_2
import image.ComposableLambdas
import kotlin.jvm.internal.Lambda
import app.compose.z_2
import app.functional.m_2

/**
 * Image slot of a product cell, sized from the scope's width and the theme's height multiplier.
 * [layoutId] selects the sizing and the image composable used.
 */
class ProductImageLambda(
    val style: ProductCellTheme?,
    val scope: y_2,
    val layoutId: Int,
) : Lambda<Unit>(4), m_2<Modifier, String, y0.j_2?, Int, Unit> {
    /**
     * This secondary constructor takes the scope first and hands the same values to the primary
     * constructor in its order.
     */
    constructor(scope: y_2, style: ProductCellTheme?, layoutId: Int) : this(style, scope, layoutId)

    fun renderImage(
        modifier: Modifier,
        imageUrl: String,
        composer: y0.j_2?,
        changed: Int,
    ) {
        // Change mask: skip when neither the modifier nor the URL changed and recomposition may be skipped
        var dirty = changed
        // Bits 0xe belong to the modifier and bits 0x70 to the URL. Each group is filled from g
        // only when the caller left it zero; for example, changed 0 with g false for both gives 2
        // | 16 = 18.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as z_2).g(modifier)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as z_2).g(imageUrl)) 32 else 16)
        }
        // The mask 0x2db keeps bits 1, 2, 8, 16, 64, 128 and 512, and 146 is 2 + 16 + 128. The
        // check is reached only when the modifier and URL bits read 2 and 16, the caller's 128 bit
        // is set, and 1, 8, 64 and 512 are clear.
        if ((dirty and 0x2db) == 146) {
            val composerImpl = composer as z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }

        val imageStyle = style?.image
        val baseModifier =
            when (layoutId) {
                2 -> modifier
                0, 1, 4, 6, 7, 8, 9 -> modifier.fillMaxWidth(1f)
                else -> modifier.width(scope.b().dp)
            }
        // A null style or a null multiplier counts as 1, so with scope.b() = 100 the height is
        // 100.dp. A multiplier of 1.5 gives 150.dp.
        val heightMultiplierValue = style?.heightMultiplier ?: 1f
        val heightStyledModifier =
            baseModifier.height((scope.b() * heightMultiplierValue).dp)

        when (layoutId) {
            4, 6, 7 -> {
                // Only the URL's bits of dirty (0x70) are passed on, combined with a fixed
                // constant; the image branches below do the same with their own constants.
                ComposableLambdas.ProductImage(
                    heightStyledModifier,
                    imageUrl,
                    imageStyle,
                    false,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    (dirty and 0x70) or 0x200,
                    248,
                )
            }
            8 -> {
                // This is true only when the style or its heightMultiplier is null. It is passed
                // as the sixth argument, and the trailing constant is 216 instead of 248.
                val prefetchEnabled = style?.heightMultiplier == null
                ComposableLambdas.ProductImage(
                    heightStyledModifier,
                    imageUrl,
                    imageStyle,
                    false,
                    null,
                    prefetchEnabled,
                    null,
                    null,
                    composer,
                    (dirty and 0x70) or 0x200,
                    216,
                )
            }
            0, 1, 2, 3, 5, 9 -> {
                // For these layouts the theme image style is the fourth argument, placed after a
                // null third.
                ComposableLambdas.RemoteImage(
                    heightStyledModifier,
                    imageUrl,
                    null,
                    imageStyle,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    composer,
                    (dirty and 0x70) or 0x1000,
                    0,
                    2036,
                )
            }
            else -> {
                // Reached only for layoutId values outside 0–9, which also got the fixed width
                // above. A FILL scale crops the image, while any other scale or a null image style
                // fits it.
                ComposableLambdas.ScaledImage(
                    heightStyledModifier,
                    imageUrl,
                    false,
                    if (imageStyle?.scale == ImageTheme.Scale.FILL) ContentScale.Crop else ContentScale.Fit,
                    null,
                    composer,
                    (dirty and 0x70) or 0x6000,
                    4,
                )
            }
        }
    }

    /**
     * The lambda entry point passes its arguments straight to renderImage, so they arrive as
     * modifier, URL, composer and change bits.
     */
    override fun invoke(
        modifier: Modifier,
        imageUrl: String,
        composer: y0.j_2?,
        changed: Int,
    ) {
        renderImage(modifier, imageUrl, composer, changed)
    }
}
