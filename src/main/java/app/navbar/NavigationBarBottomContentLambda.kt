/*
 * Holds every argument of one NavigationBarBottomContent call so the call can be re-run later as a
 * (Composer, Int) function. Invoking it forwards the captured modifier, theme, linker, top-bar
 * flag and three nullable modifier providers unchanged, using the composer supplied at that
 * moment.
 */
package app.navbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3 as TriFunction
import app.product2.ButtonLinker
import com.dorravex.model.theme.navbar.NavigationBarTheme
import injection.ApplicationIdResolver

class NavigationBarBottomContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val theme: NavigationBarTheme,
    @JvmField val linker: ButtonLinker,
    @JvmField val isTopBarVisible: Boolean,
    @JvmField val colorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val backgroundColorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val borderColorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val changed: Int,
    @JvmField val default: Int,
    @JvmField val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int): Unit {
        // The Int passed to invoke is not used; the stored changed mask is sent with bit 0 set (6
        // becomes 7), and default goes as captured.
        return ApplicationIdResolver.NavigationBarBottomContent(
            modifier,
            theme,
            linker,
            isTopBarVisible,
            colorProvider,
            backgroundColorProvider,
            borderColorProvider,
            composer,
            changed or 1,
            default
        )
    }
}
