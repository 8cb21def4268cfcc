package app.markets

import com.dorravex.android.ui.markets.MarketsConfigViewModel

/**
 * Emits [CardSizeDp] to the events flow of [MarketsConfigViewModel]
 */
class MarketsConfigRefresher(private val viewModel: MarketsConfigViewModel) {
    /**
     * Each call emits one more CardSizeDp event to the view model.
     */
    suspend fun refresh() {
        viewModel.mutableEvents.emit(CardSizeDp)
    }
}
