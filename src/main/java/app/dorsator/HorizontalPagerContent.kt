/*
 * Returns the page-content lambda for a pager. Page 0 shows a basket fragment, and page 1 shows
 * either a wishlist or a bookmarks fragment. Each fragment is handed to SelectableItem with a
 * fixed tag and a view id that survives state restoration. Fragment instances are created anew
 * each time a page composes, while the view ids come from rememberSaveable.
 */
package app.dorsator

import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.basket4.BasketFragment
import app.bookmarks.BookmarksFragment
import com.dorravex.model.config.ScreenConfigurations
import app.product2.VennConfig
import app.di.InfoConfigRepository2
import app.navigation.BaseFragment
import screens.SelectableItem
import app.wishlist.WishlistFragment

/** Page content of the basket / wishlist pager: page 0 hosts the basket, page 1 the wishlist or bookmarks. */
fun HorizontalPagerContent(
    emptyTabPlanClick: () -> Unit,
    fragmentManager: FragmentManager,
    configProvider: VennConfig,
    hideTitle: Boolean,
): @Composable PagerScope.(Int) -> Unit = { i ->
    when (i) {
        0 -> {
            // The id is generated once by BasketViewIdFactory and restored from saved state
            // afterwards, so it stays stable across recreation.
            val viewId = rememberSaveable(init = BasketViewIdFactory)
            val basketFragment = BasketFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_FRAGMENT_STYLE" to "NoActionBar",
                )
            }
            // The wrapper is kept while emptyTabPlanClick is the same instance and rebuilt when a
            // different one is passed.
            val listener = remember(emptyTabPlanClick) { { emptyTabPlanClick() } }
            basketFragment.onRetry = listener
            SelectableItem(viewId.intValue, fragmentManager, basketFragment, "basket_fragment_hypatia")
        }
        1 -> {
            val viewId = rememberSaveable(init = WishlistViewIdFactory)
            // Throws ClassCastException if the supplied VennConfig is not an
            // InfoConfigRepository2.
            val config = configProvider as InfoConfigRepository2
            // The wishlist screen is used only when it has a theme and a screen configuration.
            val showWishlist = !config.theme.wishlistTheme.isEmpty() &&
                config.appConfig.screenConfigurations[ScreenConfigurations.Wishlist] != null
            val f: BaseFragment
            val tag: String
            if (showWishlist) {
                val wishlistFragment = WishlistFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_FRAGMENT_STYLE" to "NoActionBar",
                        "BUNDLE_FRAGMENT_TITLE" to null,
                        "SHOW_BACK_BUTTON" to false,
                        "HIDE_NAV_BAR" to hideTitle,
                    )
                }
                val listener = remember(emptyTabPlanClick) { { emptyTabPlanClick() } }
                wishlistFragment.onBackPressed = listener
                f = wishlistFragment
                tag = "WishlistFragment"
            } else {
                // This is the fallback when the wishlist theme is empty or no Wishlist screen
                // configuration exists; unlike the wishlist, it gets no SHOW_BACK_BUTTON entry and
                // no listener.
                f = BookmarksFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_FRAGMENT_STYLE" to "NoActionBar",
                        "BUNDLE_FRAGMENT_TITLE" to null,
                        "HIDE_NAV_BAR" to hideTitle,
                    )
                }
                tag = "Bookmarks"
            }
            SelectableItem(viewId.intValue, fragmentManager, f, tag)
        }
    }
}
