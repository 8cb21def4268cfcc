/*
 * Replays a NavigationBarTrailingContent call from captured arguments whenever it is invoked with
 * a composer, forwarding the top-bar flag, the nullable back-press action and the three nullable
 * modifier providers exactly as stored.
 */
package app.navbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3 as TriFunction
import app.product2.ButtonLinker
import com.dorravex.model.theme.navbar.NavigationBarTheme
import injection.ApplicationIdResolver

class NavigationBarTrailingContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val theme: NavigationBarTheme,
    @JvmField val linker: ButtonLinker,
    @JvmField val isTopBarVisible: Boolean,
    @JvmField val onBackPressed: Function0<Unit>?,
    @JvmField val colorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val backgroundColorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val borderColorProvider: TriFunction<Modifier, Composer, Int, Modifier>?,
    @JvmField val changed: Int,
    @JvmField val default: Int,
    @JvmField val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int): Unit {
        // Only the composer comes from the caller; the Int argument is dropped, changed is sent
        // with its lowest bit set (2 becomes 3) and default unchanged.
        return ApplicationIdResolver.NavigationBarTrailingContent(
            modifier,
            theme,
            linker,
            isTopBarVisible,
            onBackPressed,
            colorProvider,
            backgroundColorProvider,
            borderColorProvider,
            composer,
            changed or 1,
            default
        )
    }
}
