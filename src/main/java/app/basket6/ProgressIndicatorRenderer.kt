/*
 * Captures a modifier, theme, progress and flags; invoking it replays p_2.s with the lowest flag
 * bit set and ignores the int argument.
 */
package app.basket6

import app.ui.modifier.Modifier
import app.compose.Composer
import com.dorravex.model.theme.basket.ProgressIndicatorTheme
import kotlin.jvm.internal.p_2

class ProgressIndicatorRenderer(
    val modifier: Modifier,
    val theme: ProgressIndicatorTheme,
    val progress: Float,
    val flags: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        p_2.s(modifier, theme, progress, composer, flags or 1, mask)
    }
}
