package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The shrunk names of the size modifiers (SizeKt) that the app's code calls. Sizes are dp.
 * In the forms with a default mask, a set bit leaves that bound unspecified.
 */
object d_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.fillMaxHeight()
    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    @JvmStatic fun h(modifier: Modifier, min: Number, max: Number): Modifier = modifier.heightIn(min.toFloat().dp, max.toFloat().dp)
    @JvmStatic fun o(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun s(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    @JvmStatic
    fun i(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(bound(min, defaults, 1), bound(max, defaults, 2))

    @JvmStatic
    fun r(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier =
        modifier.sizeIn(bound(minWidth, defaults, 1), bound(minHeight, defaults, 2), bound(maxWidth, defaults, 4), bound(maxHeight, defaults, 8))

    private fun bound(value: Float, defaults: Int, bit: Int): Dp = if (defaults and bit != 0) Dp.Unspecified else value.dp

    /** Modifier.wrapContentHeight(). */
    @JvmStatic fun u(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Modifier.wrapContentSize(align); bit 1 of [defaults] centres it. */
    @JvmStatic
    fun v(modifier: Modifier, align: androidx.compose.ui.Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) androidx.compose.ui.Alignment.Center else align)

    /** Modifier.wrapContentWidth(). */
    @JvmStatic fun w(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
