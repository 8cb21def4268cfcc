/*
 * Scrolls a pager to the page index carried in the link configuration's payload, and does nothing
 * when the payload is null.
 */
package app.homepage

import com.dorravex.model.theme.base.LinkConfig
import androidx.compose.foundation.pager.PagerState

internal class PayloadRouteCoroutine(
    private val linkConfig: LinkConfig,
    private val pagerState: PagerState
) {

    /**
     * Must run in a coroutine because scrollToPage suspends until the pager has moved.
     */
    suspend fun routeToPayload() {
        linkConfig.payload?.let {
            val position = it.toInt()
            pagerState.scrollToPage(position)
        }
    }

}
