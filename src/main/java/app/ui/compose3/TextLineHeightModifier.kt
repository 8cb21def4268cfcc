/*
 * Builds a Modifier that bounds height by a number of text lines, measuring one and two lines of
 * sample text in the given style. The resolved style, the typeface and both heights are each
 * remembered in the composer. Each is recomputed only when one of its keys changes or nothing has
 * been stored yet. The height added per extra line is the two-line height minus the one-line
 * height, and the resulting bounds go to heightIn.
 */
package app.ui.compose3
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import y0.*

import app.compose.q3_2
import androidx.compose.runtime.Composer

/**
 * minLines 1 means no lower bound and maxLines Int.MAX_VALUE means no upper bound; with both at
 * those values, the modifier is returned unchanged.
 */
class TextLineHeightModifier(
    val minLines: Int,
    val maxLines: Int,
    val textStyle: k2.a0_2
) : (Modifier, y0.j_2, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: y0.j_2, changed: Int): Modifier {
        val composerImpl = composer as y0.z_2
        composerImpl.l0(408240218)
        ii.n_2.C0(minLines, maxLines)
        var result: Modifier = Modifier
        // With minLines 1 and maxLines unbounded there is nothing to constrain, so Modifier comes
        // back unchanged; v(false) still has to close the group opened above.
        if (minLines == 1 && maxLines == Int.MAX_VALUE) {
            composerImpl.v(false)
        } else {
            val density = composerImpl.m(androidx.compose.ui.platform.d1_2.e) as x2.b
            val fontFamilyResolver = composerImpl.m(androidx.compose.ui.platform.d1_2.h) as p2.r_2
            val layoutDirection = composerImpl.m(androidx.compose.ui.platform.d1_2.k) as x2.m_2

            // Style resolved against the layout direction, cached until either changes.
            composerImpl.l0(511388516)
            // Kotlin's or, unlike ||, evaluates both operands, so every key is checked even after
            // an earlier one reports a change.
            val styleChanged = composerImpl.g(textStyle) or composerImpl.g(layoutDirection)
            var resolvedStyle = composerImpl.L()
            val empty = Composer.Empty
            if (styleChanged || resolvedStyle === empty) {
                resolvedStyle = kotlin.jvm.internal.p_2.z2(textStyle, layoutDirection)
                composerImpl.x0(resolvedStyle)
            }
            composerImpl.v(false)
            val mergedStyle = resolvedStyle as k2.a0_2

            // Typeface state, cached until the resolver or style changes.
            composerImpl.l0(511388516)
            val fontChanged = composerImpl.g(fontFamilyResolver) or composerImpl.g(mergedStyle)
            var typeface = composerImpl.L()
            if (fontChanged || typeface === empty) {
                val spanStyle = mergedStyle.a
                val fontFamily = spanStyle.f
                // A missing weight, style or synthesis falls back to a fixed default before the
                // resolver is asked for the typeface.
                val fontWeight = spanStyle.c ?: p2.d0_2.h
                val fontStyle = spanStyle.d
                val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                typeface = (fontFamilyResolver as p2.t_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                composerImpl.x0(typeface)
            }
            composerImpl.v(false)
            val typefaceState = typeface as q3_2

            // typefaceState.value is one of the keys, so a new typeface value causes both heights
            // to be measured again. The raw textStyle, not mergedStyle, serves as the style key.
            val oneLineKeys = arrayOf(density, fontFamilyResolver, textStyle, layoutDirection, typefaceState.value)
            composerImpl.l0(-568225417)
            var oneLineChanged = false
            for (index in 0 until 5) {
                oneLineChanged = oneLineChanged or composerImpl.g(oneLineKeys[index])
            }
            var oneLine = composerImpl.L()
            if (oneLineChanged || oneLine === empty) {
                oneLine = x2.l_2.b(
                    TextLineMetrics.measureLineHeight(
                        mergedStyle,
                        density,
                        fontFamilyResolver,
                        TextLineMetrics.sampleText,
                        1
                    )
                )
                composerImpl.x0(oneLine)
            }
            composerImpl.v(false)
            // The remembered value must be a Number; it is narrowed to Int before the arithmetic
            // below.
            val oneLineHeight = (oneLine as Number).toInt()

            val twoLineKeys = arrayOf(density, fontFamilyResolver, textStyle, layoutDirection, typefaceState.value)
            composerImpl.l0(-568225417)
            var twoLineChanged = false
            for (index in 0 until 5) {
                twoLineChanged = twoLineChanged or composerImpl.g(twoLineKeys[index])
            }
            var twoLine = composerImpl.L()
            if (twoLineChanged || twoLine === empty) {
                // Two copies of sampleText on separate lines, with a limit of 2 lines, give the
                // two-line height.
                val sampleText = TextLineMetrics.sampleText
                twoLine = x2.l_2.b(
                    TextLineMetrics.measureLineHeight(
                        mergedStyle,
                        density,
                        fontFamilyResolver,
                        sampleText + "\n" + sampleText,
                        2
                    )
                )
                composerImpl.x0(twoLine)
            }
            composerImpl.v(false)
            val twoLineHeight = (twoLine as Number).toInt()

            // Example: a one-line height of 20 and a two-line height of 38 give 18 per line. Then
            // minLines 3 gives 20 + 18 * 2 = 56, and maxLines 5 gives 20 + 18 * 4 = 92. A bound
            // left at its default stays null.
            val extraLineHeight = twoLineHeight - oneLineHeight
            val minHeight = if (minLines == 1) null else oneLineHeight + extraLineHeight * (minLines - 1)
            val maxHeight = if (maxLines == Int.MAX_VALUE) {
                null
            } else {
                oneLineHeight + extraLineHeight * (maxLines - 1)
            }

            // Each bound passes through density.D before becoming Dp. A null bound becomes
            // Float.NaN, the unspecified Dp value, so heightIn leaves that side open.
            result = result.heightIn((minHeight?.let(density::D) ?: Float.NaN).dp, (maxHeight?.let(density::D) ?: Float.NaN).dp)
            // Closes the group opened at the start, matching the v(false) call in the
            // unconstrained branch.
            composerImpl.v(false)
        }
        return result
    }
}
