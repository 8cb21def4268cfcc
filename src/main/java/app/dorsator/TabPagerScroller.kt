/*
 * Jumps the pager without animation to the page whose index is the selected tab's code. Only then
 * does it tell the view model to select that same code.
 */
package app.dorsator

import com.google.accompanist.pager.PagerState
import com.dorravex.android.ui.dorsator.DorsaTorViewModel

class TabPagerScroller(private val pagerState: PagerState, private val selectedTab: Tab2, private val viewModel: DorsaTorViewModel) {
    suspend fun scroll() {
        val index = selectedTab.code
            pagerState.scrollToPage(index)
            viewModel.selectTab(selectedTab.code)
    }
}
