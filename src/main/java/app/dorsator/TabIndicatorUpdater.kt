/*
 * Animates the pager to page 0 when the state's selected tab is Basket, and to page 1 for any
 * other tab.
 */
package app.dorsator

import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState

class TabIndicatorUpdater(private val pagerState: PagerState, private val walletState: State<DorsaTorViewState>) {
    suspend fun update() = pagerState.animateScrollToPage(if (walletState.value.selectedTab === Tab2.Basket) 0 else 1)
}
