package y0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/** Shrunk names of the composition-local types, and of a local's provides (b). */
typealias a2_2 = ProvidableCompositionLocal<Any?>
typealias b2_2 = ProvidedValue<*>

fun ProvidableCompositionLocal<Any?>.b(value: Any?): ProvidedValue<Any?> = provides(value)
