package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.dorsator.HorizontalPagerContent
import app.dorsator.Tab2
import app.dorsator.TabIndicatorUpdater
import app.dorsator.TabPagerScroller
import app.dorsator.TabTitleCollector
import app.dorsator.VennPanelComposable
import app.product2.ButtonLinker
import app.product2.VennConfig
import com.dorravex.android.ui.dorsator.DorsaTorViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * The combined basket and wishlist screen: the tab bar ([DorsaTorTabs]) over a two-page pager
 * whose pages host the basket and the wishlist (or bookmarks) fragments. It opens on [startTab];
 * choosing a tab moves the pager there. [onClickItem] is the pages' empty-state action and
 * [onClickBack] the navigation bar's back button. ([buttonLinker] is the screen's link handler.)
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DorsaTorScreen(
    startTab: Tab2,
    vennConfig: VennConfig,
    childFragmentManager: FragmentManager,
    buttonLinker: ButtonLinker,
    hideNavBar: Boolean,
    hideTabBar: Boolean?,
    onClickItem: () -> Unit,
    onClickBack: () -> Unit,
) {
    // The hosting fragment's view model (the view tree's owner, with its view model factory).
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    val viewModel = remember(owner) { ViewModelProvider(owner)[DorsaTorViewModel::class.java] }
    val state = viewModel.state.collectAsState()
    val pagerState = rememberPagerState(startTab.code)
    LaunchedEffect(startTab) { TabPagerScroller(pagerState, startTab, viewModel).scroll() }
    LaunchedEffect(viewModel) { TabTitleCollector(viewModel).collect() }
    LaunchedEffect(state.value.selectedTab) {
        if (state.value.selectedTab != null) TabIndicatorUpdater(pagerState, state).update()
    }
    Scaffold { padding ->
        Column(Modifier.fillMaxSize()) {
            VennPanelComposable(
                padding, pagerState, state.value, childFragmentManager, vennConfig, hideNavBar, hideTabBar,
                { index -> viewModel.selectTab(index) }, onClickBack,
            ).Content()
            HorizontalPager(count = 2, state = pagerState, userScrollEnabled = false) { page ->
                HorizontalPagerContent(onClickItem, childFragmentManager, vennConfig, hideNavBar)(this, page)
            }
        }
    }
}
