package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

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

    /** The shape plain cell backgrounds are drawn in. */
    @JvmField
    val backgroundShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
