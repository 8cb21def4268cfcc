package y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The shrunk names of Compose's composable-lambda factories and the rectangle shape: [k0] remembers
 * a tracked composable lambda in the composition, [l0] builds a shared instance.
 */
object c_2 {
    @JvmField val i: Shape = RectangleShape

    @JvmStatic
    fun k0(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun l0(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
}
