/*
 * Draws one start screen image per lazy list position, reading the URL from items at that
 * position. invoke forwards to renderItem. Index 0 draws a remote image whose modifier comes from
 * the item scope. Any other index draws a URL image sized to the screen width. Both branches build
 * a dirty mask from the caller's changed flags and may return without drawing.
 */
package app.startscreen
import y0.*

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.compose.ComposableLambdas
import app.functional.QuadFunction
import app.home.start.StartFragmentReadyStateItem
import app.scroll.PositionState

/**
 * Lazy list item content showing the image of the item at the given position:
 *   - index=0: image sized by the item scope
 *   - other index: image spanning the screen width
 */
class StartImageItems(
    private val items: List<StartFragmentReadyStateItem>,
    private val index: Int
) : QuadFunction<PositionState, Int, y0.j_2, Int, Unit> {
    private fun renderItem(itemScrollScope: PositionState, s: Int, composer: y0.j_2, changed: Int) {
        when (index) {
            0 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    // If the caller left the scope bits (mask 0xe) unset, composer.g on the scope
                    // picks 4 or 2. The position bits (mask 0x70) are filled the same way from
                    // e(s), with 32 or 16.
                    dirty = changed or (if ((composer as y0.z_2).g(itemScrollScope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as y0.z_2).e(s)) 32 else 16)
                }
                // Skip when nothing changed and the composer allows skipping
                if ((dirty and 0x2db) == 146) {
                    val composerImpl = composer as y0.z_2
                    // Returns early only when the masked dirty value equals 146 and I() is true,
                    // after calling e0(). Otherwise the image is drawn again.
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // s must be a valid index into items, or items[s] throws
                // IndexOutOfBoundsException.
                ComposableLambdas.remoteImage(
                    androidx.compose.foundation.lazy.a_2.a(itemScrollScope),
                    items[s].imageUrl,
                    null,
                    null,
                    false,
                    false,
                    ew.g0_2.o,
                    null,
                    false,
                    false,
                    null,
                    composer,
                    1572864,
                    0,
                    1980
                )
            }
            else -> {
                var dirty = changed
                // This branch never inspects the scope. Only the position bits are filled in
                // before the check against 144 under mask 0x2d1.
                if ((changed and 0x70) == 0) {
                    dirty = changed or (if ((composer as y0.z_2).e(s)) 32 else 16)
                }
                // Skip when nothing changed and the composer allows skipping
                if ((dirty and 0x2d1) == 144) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val modifier = Modifier.fillMaxSize()
                // The size passed on is screenWidthDp from the current LocalConfiguration,
                // converted to Float.
                ComposableLambdas.urlImage(
                    androidx.compose.foundation.layout.d_2.n(
                        modifier,
                        ((composer as y0.z_2).m(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                    ),
                    items[s].imageUrl,
                    null,
                    false,
                    ew.g0_2.d,
                    false,
                    null,
                    null,
                    composer,
                    24576,
                    236
                )
            }
        }
    }

    override fun invoke(scope: PositionState, position: Int, composer: y0.j_2, changed: Int) {
        renderItem(scope, position, composer, changed)
    }
}
