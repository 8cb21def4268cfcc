/*
 * Holds the tab panel's inputs as fixed fields so the DorsaTorTabs call can be made later from a
 * composable context. The pager state, view state and both callbacks are passed in whole; this
 * class neither reads nor changes them.
 */
package app.dorsator

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.product2.VennConfig
import app.ui.DorsaTorTabs
import com.google.accompanist.pager.PagerState
import i0.j1_2

/**
 * Forwards every field unchanged to DorsaTorTabs; tabState becomes the padding argument, and
 * a null hideTabBar is passed through as null.
 */
class VennPanelComposable(private val tabState: j1_2, private val pagerState: PagerState, private val selectedTab: DorsaTorViewState, private val fragmentManager: FragmentManager, private val vennConfig: VennConfig, private val hideNavBar: Boolean, private val hideTabBar: Boolean?, private val onTabSelected: (Int) -> Unit, private val onBack: () -> Unit) {
    /**
     * It can only be called inside a composition. Each call rebuilds the tabs from the stored
     * values, so new inputs need a new instance.
     */
    @Composable
    fun Content(): Unit = DorsaTorTabs(
        padding = tabState,
        pagerState = pagerState,
        selectedTab = selectedTab,
        childFragmentManager = fragmentManager,
        vennConfig = vennConfig,
        hideNavBar = hideNavBar,
        hideTabBar = hideTabBar,
        onTabSelected = onTabSelected,
        onClickBack = onBack
    )
}
