package app.markets

import com.dorravex.android.ui.markets.MarketsConfigViewModel

/**
 * Emits [CardSizeFraction] to the events flow of [MarketsConfigViewModel]
 */
class MarketsConfigCollector(private val viewModel: MarketsConfigViewModel) {
    /**
     * Each call emits one more CardSizeFraction event to the view model.
     */
    suspend fun collect() {
        viewModel.mutableEvents.emit(CardSizeFraction)
    }
}
