/*
 * Acts on one event: CardSizeFraction clears MainActivity's cached data, and nothing happens if
 * the host is another activity. CardSizeDp navigates back.
 */
package app.markets

import com.dorravex.android.ui.MainActivity

internal class MarketsEventCollector(
    private val fragment: MarketsConfigFragment
) { suspend fun collect(event: CardSizeWrap) { when(event) {
        is CardSizeFraction -> (fragment.activity as? MainActivity)?.clearCachedData()
        is CardSizeDp -> fragment.router.goBack()
    }}
}
