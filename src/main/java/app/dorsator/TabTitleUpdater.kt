/*
 * Turns the basket and wishlist counts, together with the theme's counter setting, into two
 * tab-title counter strings. It writes them into the view model's state and keeps the selected tab
 * unchanged.
 */
package app.dorsator

import app.di.InfoConfigRepository2
import com.dorravex.android.ui.dorsator.DorsaTorViewModel
import com.dorravex.model.theme.basket.CounterSetting
import kotlinx.coroutines.flow.update

class TabTitleUpdater(private val viewModel: DorsaTorViewModel) {
    suspend fun update(counts: Pair<Int, Int>) {
        // The cast throws if vennConfig is not an InfoConfigRepository2.
        val theme = (viewModel.vennConfig as InfoConfigRepository2).getTheme().dorsaTorTheme
        val behaviour = theme?.tabTitleCounterBehaviour
        // For example, a count of 3 under NotEmpty gives "(3)", while a count of 0 gives an empty
        // string.
        val counterBasket = if (shouldShow(behaviour, counts.first)) "(${counts.first})" else ""
        val counterWishlist = if (shouldShow(behaviour, counts.second)) "(${counts.second})" else ""
        viewModel.mutableState.update { state -> state.copy(state.selectedTab, counterBasket, counterWishlist) }
    }

    private fun shouldShow(behaviour: CounterSetting?, size: Int): Boolean
    {
        // A missing theme or setting hides the counters. Any setting other than NotEmpty or Never
        // shows them even at zero.
        return when(behaviour)
        {
            CounterSetting.NotEmpty -> size > 0
            CounterSetting.Never -> false
            null -> false
            else -> true
        }
    }
}
