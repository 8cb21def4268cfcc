/*
 * Sizes the incoming modifier to a fixed 28 dp square and returns it; the composer and integer
 * arguments are not read.
 */
package app.navbar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as TriFunction

object IconPaddingLambda : TriFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, nativeDimensionProvider: Int): Modifier {
        return modifier.size(28f.dp)
    }
}
