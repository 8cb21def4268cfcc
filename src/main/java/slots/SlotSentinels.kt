package slots

import androidx.compose.runtime.Composer

/** The value of a slot that was never written. */
object SlotSentinels {
    @JvmField val EMPTY: Any = Composer.Empty
}
