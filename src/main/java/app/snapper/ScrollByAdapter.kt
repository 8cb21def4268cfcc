/*
 * Exposes ScrollScope.scrollBy as a (Float) -> Float that returns the distance consumed.
 */
package app.snapper

import androidx.compose.foundation.gestures.ScrollScope

internal class ScrollByAdapter(
    private val receiver: ScrollScope,
) : (Float) -> Float {
    override fun invoke(delta: Float): Float = receiver.scrollBy(delta)
}
