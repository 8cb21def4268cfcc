/*
 * Stores every argument of one ComposableLambdas.screenContent call and replays that call when
 * invoked as a (Composer, Int) function.
 */
package app.ui4

import app.composable.ComposableLambdas
import kotlin.jvm.functions.Function3 as TriFunction
import app.compose.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme

class ScreenContentLambda(
    val modifier: Modifier,
    val loadingDelayMs: Int,
    val containerColor: String,
    val contentColor: Long,
    val contentPadding: Long,
    val fragment: Function1<*, *>,
    val theme: LabelTheme,
    val content: TriFunction<*, *, *, *>,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int given to invoke is ignored; the stored changed flags are sent instead, with the
        // lowest bit of the first one set.
        ComposableLambdas.screenContent(
            modifier,
            loadingDelayMs,
            containerColor,
            contentColor,
            contentPadding,
            fragment,
            theme,
            content,
            p1,
            changed or 1,
            changed1
        )
    }
}
