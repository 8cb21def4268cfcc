/*
 * Draws a pager indicator through BasketUtils. Kind 0 calls showPagerIndicator and any other kind
 * calls showPagerIndicatorCompact, both with the same pager state, modifier, colours, paddings and
 * overlay. invoke only forwards to renderContent.
 */
package app.gallery

import app.basket.util.BasketUtils4 as BasketUtils
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.PagerState
import p1.j0_2
import app.compose.j_2

class ProductGalleryLambda(
    private val pagerState: PagerState,
    private val style: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val startPadding: Float,
    private val topPadding: Float,
    private val endPadding: Float,
    private val overlay: j0_2,
    private val changed: Int,
    private val changed1: Int,
    private val kind: Int
) : (j_2, Int) -> Unit {

    /**
     * The changed parameter is unused. Both calls pass the stored changed with bit 0x1 set, so
     * 0x10 becomes 0x11, and pass changed1 unchanged.
     */
    fun renderContent(composer: j_2, changed: Int) {
        when (kind) {
            0 -> BasketUtils.showPagerIndicator(
                pagerState, style, containerColor, contentColor, startPadding,
                topPadding, endPadding, overlay, composer, this.changed or 0x1, changed1
            )
            else -> BasketUtils.showPagerIndicatorCompact(
                pagerState, style, containerColor, contentColor, startPadding,
                topPadding, endPadding, overlay, composer, this.changed or 0x1, changed1
            )
        }
    }

    override fun invoke(composer: j_2, changed: Int) {
        renderContent(composer, changed)
    }
}
