/*
 * Combines the basket count stream with the bookmark list size stream into a pair, which is passed
 * to TabTitleUpdater. Nothing is emitted until both streams have emitted at least once.
 * collectLatest cancels an unfinished update when a newer pair arrives.
 */
package app.dorsator

import com.dorravex.android.ui.dorsator.DorsaTorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.asFlow as toFlow

class TabTitleCollector(private val viewModel: DorsaTorViewModel) {
    suspend fun collect() {
        viewModel.basketService.observeBasketCount().toFlow().combine(viewModel.bookmarksServiceV2.observeBookmarks().map { it.size }.toFlow()) { basketSize, wishlistSize -> Pair(basketSize, wishlistSize) }.collectLatest { TabTitleUpdater(viewModel).update(it) }
    }
}
