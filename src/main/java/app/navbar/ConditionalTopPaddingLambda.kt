package app.navbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as TriFunction

object ConditionalTopPaddingLambda : TriFunction<Modifier, Composer, Int, Modifier> {
    /**
     * Composer and int argument are ignored, so every call adds the same padding.
     */
    override fun invoke(modifier: Modifier, composer: Composer, nativeDimensionProvider: Int): Modifier {
        // Mask 14 keeps every side but the first at its default.
        return modifier.padding(start = 30f.dp)
    }
}
