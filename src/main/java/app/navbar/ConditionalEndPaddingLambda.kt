package app.navbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as TriFunction

object ConditionalEndPaddingLambda : TriFunction<Modifier, Composer, Int, Modifier> {
    /**
     * Composer and int argument are ignored, so every call adds the same padding.
     */
    override fun invoke(modifier: Modifier, composer: Composer, nativeDimensionProvider: Int): Modifier {
        // Mask 11 keeps every side but the third at its default.
        return modifier.padding(end = 30f.dp)
    }
}
