package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import app.product2.AppConfig
import app.theme.VennTheme
import app.theme.placeholder.ResourceProvider
import app.theme.style.TextStyleLocalHolder

/**
 * The composable lambdas the compiled screens wrap their content in: [block] is the content
 * function object, [key] its group key. The forms taking a composer remember the lambda in the
 * composition; the others build a shared instance once.
 */
object ComposableLambdas {

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun keyedContent(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    @JvmStatic
    fun composableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    @JvmStatic
    fun keyedContentInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    @JvmStatic
    fun lambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    /**
     * The app theme around [content] (a composable lambda), as the compiled screens call it with
     * their [composer]: the config, its theme and its info config in the locals the screens read,
     * and [resourceProvider] when given ([defaults] bit 1 set leaves it out).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun appTheme(vennConfig: AppConfig, resourceProvider: ResourceProvider?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val resources = if (defaults and 2 == 0) resourceProvider else null
        val themed: @Composable () -> Unit = {
            CompositionLocalProvider((TextStyleLocalHolder.value as ProvidableCompositionLocal<Any?>) provides vennConfig.getInfoConfig()) {
                VennTheme(vennConfig, resources, content as @Composable () -> Unit)
            }
        }
        (themed as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The shape plain cell backgrounds are drawn in. */
    @JvmField
    val backgroundShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
