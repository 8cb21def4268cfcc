package home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Follows how far the homepage's content has scrolled: each scroll the content takes adds its
 * vertical distance to [offset]. It consumes nothing, so the content scrolls as it would alone.
 */
class ScrollOffsetConnection(
    private val offset: MutableFloatState,
    private val fragment: HomeFragment,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        offset.floatValue += consumed.y
        return Offset.Zero
    }
}
