/*
 * Serves one composable body or modifier step per variant, all from the same LabelTheme. Variants
 * 0, 1 and 4 draw the theme text as a themed label and return Unit. Variants 2 and 3 add a border
 * or a border line, 5 sets a height and any other value sets a width, and these return the new
 * Modifier. Each modifier branch calls l0 with its own key, and the shared v(false) call follows
 * every one of them, so each path makes both calls in that order.
 */
package app.account
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import app.ui.composables.ResultKt
import com.dorravex.model.theme.base.LabelTheme
import injection.ViewUtils

class LabelThemeContent(
    private val theme: LabelTheme,
    private val variant: Int
) : TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0, 1, 4 -> {
                val composer = p2 as y0.j_2
                val changed = (p3 as Number).toInt()
                // Skipping needs changed and 0x51 equal to 16 and I() true; when I() is false the
                // label is still drawn.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return Unit
                    }
                }
                // A null theme text gives an empty label rather than no label.
                val text = theme.text ?: ""
                // Variant 4 differs only in the last two integers passed, 6 and 31695 in place of
                // 0 and 32719.
                if (variant == 4) {
                    ResultKt.ThemedLabel(
                        null, null, 0, 0, text, theme, null, null, null, null, false, 0,
                        null, false, null, composer, 0x40000, 6, 31695
                    )
                } else {
                    ResultKt.ThemedLabel(
                        null, null, 0, 0, text, theme, null, null, null, null, false, 0,
                        null, false, null, composer, 0x40000, 0, 32719
                    )
                }
                return Unit
            }
            else -> {
                // Here p1 must be a Modifier and p2 a y0.z_2. Any other types throw
                // ClassCastException.
                val mod = p1 as Modifier
                val composerImpl = p2 as y0.z_2
                val mod2: Modifier = when (variant) {
                    2 -> {
                        composerImpl.l0(897345840)
                        ViewUtils.withBorder(mod, theme.borderStyle)
                    }
                    3 -> {
                        composerImpl.l0(-22432113)
                        ViewUtils.withBorderLine(mod, theme.borderStyle)
                    }
                    5 -> {
                        composerImpl.l0(807840429)
                        // The height is read as dp, so a theme height of 40 gives
                        // mod.height(40.dp).
                        val height = theme.size?.height
                        // Without a height the result is Modifier, so the incoming mod is dropped,
                        // not returned. The width branch does the same.
                        if (height != null) mod.height(height.toFloat().dp) ?: Modifier else Modifier
                    }
                    else -> {
                        composerImpl.l0(1490183974)
                        val width = theme.size?.width
                        if (width != null) mod.width(width.toFloat().dp) ?: Modifier else Modifier
                    }
                }
                composerImpl.v(false)
                return mod2
            }
        }
    }
}
