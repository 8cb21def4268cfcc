/*
 * Composes the calendar screen in two layers from one class. A non-zero variant builds a scaffold
 * and hands it a variant-0 instance of this class, wrapped by ComposableLambdas.composableLambda.
 * Variant 0 draws the themed TopBar, whose title comes from NavigationTopBarLambda variant 0. Both
 * layers read the same CalendarFragment, and each first lets the composer skip its group when the
 * masked change flags and skipping state allow.
 */
package app.ui4

import app.composable.ComposableLambdas
import app.di.InfoConfigRepository2
import injection.ViewUtils
import app.material.ScaffoldComposables
import app.compose.Composer
import app.compose.ComposerImpl
import com.dorravex.android.ui.CalendarViewModel

class CalendarScaffoldLambda(
    val screen: CalendarFragment,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        drawContent(p1, p2)
    }

    fun drawContent(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip when the inputs have not changed
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The casts assume the fragment's view model is a CalendarViewModel whose
                // vennConfig is an InfoConfigRepository2. A theme without a calendar theme or
                // top-bar theme gives a null navTheme. That null reaches both TopBar and
                // NavigationTopBarLambda, whose variant 0 then shows an empty title.
                val provider = (screen.viewModel.value as CalendarViewModel).vennConfig as InfoConfigRepository2
                val navTheme = provider.getTheme()
                    .calendarTheme?.topBarTheme

                ViewUtils.TopBar(
                    null,
                    navTheme,
                    screen.buttonLinker,
                    false,
                    null,
                    null,
                    ComposableLambdas.composableLambda(composer, -1304728381, NavigationTopBarLambda(navTheme, 0)),
                    composer,
                    1573440,
                    57
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Only the third argument and TextLambdaHolder.content carry content; every other
                // argument is null, zero or false.
                ScaffoldComposables.scaffold(
                    null,
                    null,
                    ComposableLambdas.composableLambda(composer, 1287456736, CalendarScaffoldLambda(screen, 0)),
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0f,
                    0L,
                    0L, 0L, 0L, 0L,
                    TextLambdaHolder.content,
                    composer,
                    384,
                    12582912,
                    131067
                )
            }
        }
    }
}
