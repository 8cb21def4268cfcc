/*
 * Renders the screen for WishlistHostFragment in one of two modes chosen by variant. Variant 0
 * draws DorsaTorScreen with no clipping. Any other value wraps it in title and body style
 * providers taken from the fragment's config. An item click navigates back through the fragment's
 * navigator, while the back callback does nothing.
 */
package app.dorsator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.di.InfoConfigRepository2
import app.theme.style.BodyStyleHolder
import app.theme.style.TitleStyleHolder
import app.ui.DorsaTorScreen

class WishlistContentLambda(private val variant: Int, private val fragment: WishlistHostFragment, private val selectedTab: Tab2) {
    @Composable
    fun Content(): Unit = when (variant) {
        0 -> DorsaTorScreen(
            startTab = selectedTab,
            vennConfig = fragment.vennConfig,
            childFragmentManager = fragment.childFragmentManager,
            buttonLinker = fragment.buttonLinker,
            hideNavBar = fragment.getArguments()?.getBoolean("HIDE_NAV_BAR", false) ?: false,
            hideTabBar = fragment.getArguments()?.getBoolean("HIDE_TAB_BAR"),
            onClickItem = { fragment.navigator.goBack() },
            onClickBack = EmptyUnitAction
        )
        else -> CompositionLocalProvider(
                TitleStyleHolder.getTitleStyle().provides(fragment.vennConfig),
                BodyStyleHolder.getBodyStyle().provides((fragment.vennConfig as InfoConfigRepository2).getTheme())
            ) { WishlistContentLambda(0, fragment, selectedTab).Content() }
    }
}
