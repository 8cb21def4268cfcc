/*
 * Lays out the top of the basket and wishlist screen as one column inside the scaffold's insets:
 * an optional app bar whose only content is a back icon, then a two-tab row. The selected tab
 * follows the pager's current page rather than the view state, so the highlight moves only once
 * the pager itself has scrolled. Taps only report an index through the callback.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentManager
import app.dorsator.DorsaTorViewState
import app.dorsator.Tab2
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * The basket / wishlist tab bar under the screen's navigation bar (with its back button, left out
 * when [hideNavBar]); the tabs show the titles with their counters and are left out when
 * [hideTabBar] is true. Choosing a tab calls [onTabSelected] with its index (Tab2's code).
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DorsaTorTabs(
    padding: PaddingValues,
    pagerState: PagerState,
    selectedTab: DorsaTorViewState,
    childFragmentManager: FragmentManager,
    vennConfig: VennConfig,
    hideNavBar: Boolean,
    hideTabBar: Boolean?,
    onTabSelected: (Int) -> Unit,
    onClickBack: () -> Unit,
) {
    // The scaffold padding is applied to the whole column, so both the app bar and the tab row sit
    // inside it.
    Column(Modifier.padding(padding)) {
        if (!hideNavBar) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClickBack) { Icon(painterResource(R.drawable.ic_chevron_left), null) }
                },
            )
        }
        // hideTabBar is nullable; null shows the row, and only an explicit true hides it.
        if (hideTabBar != true) {
            // The indicator index and each tab's selected flag both read pagerState.currentPage,
            // so they always agree.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // The label joins the title and counter with a space, dropping empty parts:
                // "Basket" and "3" give "Basket 3", an empty counter gives "Basket", and both
                // empty give "".
                Tab(
                    selected = pagerState.currentPage == Tab2.Basket.code,
                    onClick = { onTabSelected(Tab2.Basket.code) },
                    text = { Text(listOf(selectedTab.basketTitle, selectedTab.basketCounter).filter { it.isNotEmpty() }.joinToString(" ")) },
                )
                // Same label rule as the basket tab; the tap reports the code, and the caller
                // moves the pager.
                Tab(
                    selected = pagerState.currentPage == Tab2.Wishlist.code,
                    onClick = { onTabSelected(Tab2.Wishlist.code) },
                    text = { Text(listOf(selectedTab.wishlistTitle, selectedTab.wishlistCounter).filter { it.isNotEmpty() }.joinToString(" ")) },
                )
            }
        }
    }
}
