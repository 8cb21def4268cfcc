/*
 * Serves two unrelated jobs behind one two-argument function. Mode 1 merges a CoroutineContext
 * with an element through plus. Mode 0 draws a list cell's 32dp icon using a painter from the
 * ResourceProvider in localResourceProvider. The painter is plain when isEnabled is true and
 * direction-aware otherwise, and its tint is the theme colour or transparent. Nothing is drawn
 * when no painter is found.
 */
package app.shop.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme.placeholder.ResourceProvider
import app.theme.style.ColorLocalHolder
import com.dorravex.model.theme.base.ListCellIconTheme
import kotlin.coroutines.CoroutineContext

internal class CellIconContent private constructor(
    val variant: Int,
    val isEnabled: Boolean,
    val iconTheme: Any?
) : (Any?, Any?) -> Any? {

    constructor(ref: kotlin.jvm.internal.h0_2, isEnabled: Boolean) : this(1, isEnabled, ref)

    constructor(isEnabled: Boolean, iconTheme: ListCellIconTheme?) : this(0, isEnabled, iconTheme)

    /**
     * Callers must match the arguments to the mode, a Composer and a Number for 0 or a
     * CoroutineContext and an Element for 1, or the casts throw ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (variant) {
            0 -> {
                renderContent(o as Composer, (o1 as Number).toInt())
                Unit
            }

            else -> (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
        }
    }

    private fun renderContent(composer: Composer, int: Int) {
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val theme = iconTheme as ListCellIconTheme?
            if (isEnabled) {
                // Each branch runs in its own replaceable group with a distinct key. Start and end
                // stay paired even when the painter is null, so switching isEnabled keeps the two
                // branches' remembered slots apart.
                composer.startReplaceableGroup(1444139169)
                val pvc = (composer.consume(ColorLocalHolder.localResourceProvider) as ResourceProvider)
                    .iconPainter(composer, theme?.name)
                if (pvc != null) {
                    // A missing theme or colour gives Color.Transparent, and the ULong colour
                    // value is carried as a Long.
                    val iconColor = theme?.color?.let {
                        Color(kotlin.jvm.internal.p_2.i1(it)).value.toLong()
                    } ?: Color.Transparent.value.toLong()

                    // Size comes before padding, so the icon box is 32dp wide with 4dp at the end
                    // side, leaving 28dp for the icon itself.
                    t0.k2_2.a(
                        pvc,
                        null,
                        Modifier.size(32.dp).padding(end = 4.dp),
                        iconColor,
                        composer,
                        440,
                        0
                    )
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1444139623)
                val pvc = (composer.consume(ColorLocalHolder.localResourceProvider) as ResourceProvider)
                    .directionalIconPainter(composer, theme?.name)
                if (pvc != null) {
                    val iconColor = theme?.color?.let {
                        Color(kotlin.jvm.internal.p_2.i1(it)).value.toLong()
                    } ?: Color.Transparent.value.toLong()

                    // Mirrored for right-to-left layouts
                    t0.k2_2.a(
                        pvc,
                        null,
                        Modifier.rotate(when (composer.consume(LocalLayoutDirection) != LayoutDirection.Ltr) {
                            true -> 180f
                            else -> 0f
                        }).size(32.dp).padding(end = 4.dp),
                        iconColor,
                        composer,
                        56,
                        0
                    )
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
