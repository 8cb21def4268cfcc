/*
 * Renders the screen in one of two modes chosen by variant. Variant 0 draws DorsaTorScreen inside
 * a column clipped to 20 dp rounded top corners. Any other value first provides title and body
 * styles taken from the fragment's config, then renders variant 0 inside them. The fragment
 * supplies the config, link handler, child fragment manager and arguments, and both click
 * callbacks dismiss it.
 */
package app.dorsator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.di.InfoConfigRepository2
import app.theme.style.BodyStyleHolder
import app.theme.style.TitleStyleHolder
import app.ui.DorsaTorScreen

class VennContentLambda(private val variant: Int, private val fragment: DorsaTorFragment, private val selectedTab: Tab2) {
    @Composable
    fun Content(): Unit = when (variant) {
        0 -> Column(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
            DorsaTorScreen(
                startTab = selectedTab,
                vennConfig = fragment.vennConfig,
                childFragmentManager = fragment.childFragmentManager,
                buttonLinker = fragment.buttonLinker,
                hideNavBar = fragment.getArguments()?.getBoolean("HIDE_NAV_BAR", false) ?: false,
                hideTabBar = fragment.getArguments()?.getBoolean("HIDE_TAB_BAR"),
                onClickItem = BottomSheetDismissAction(0, fragment),
                onClickBack = BottomSheetDismissAction(1, fragment)
            )
        }
        else -> CompositionLocalProvider(
                TitleStyleHolder.getTitleStyle().provides(fragment.vennConfig),
                BodyStyleHolder.getBodyStyle().provides((fragment.vennConfig as InfoConfigRepository2).getTheme())
            ) { VennContentLambda(0, fragment, selectedTab).Content() }
    }
}
