/*
 * Draws the shop's top bar. When the toolbar style is SearchBar, it picks one of four search bars
 * by the shop navigation bar style from the app config. Otherwise it draws the shop navigation bar
 * with a theme from the theme config or the given ThemeStyle. Every search bar gets the same
 * state, navigator, actions and callbacks, plus fresh ClosePanelAction and ResetAction objects
 * built over sheetController. Each branch opens a replaceable group with its own key and closes it
 * before leaving, inside an outer group for the search case.
 */
package app.shop.navigation

import androidx.compose.runtime.Composer
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.shop.ShopTheme
import compose.ShopComposables
import composables.ToolbarContentLambda
import core.AppStateHolder
import core.Navigator
import data.AppStateRepository
import expandable.ExpandableSearchBar
import kotlin.jvm.internal.p_2
import navbar.ShopNavigationBar
import navigation.ShopActions
import app.navigation.ToolbarStyle
import search.SearchBarState
import searchbar.StandardSearchBar
import ui.KeyboardState
import ui.SheetController

/**
 * Верхняя панель магазина: строка поиска в стиле из конфигурации экрана
 * или панель навигации с темой магазина.
 */
class SearchBarContent(
    val toolbarStyle: ToolbarStyle,
    val stateHolder: AppStateHolder,
    val searchState: SearchBarState,
    val navigator: Navigator,
    val actions: ShopActions,
    val onSearchToggle: (Boolean) -> Unit,
    val onSearch: (Any?) -> Unit,
    val keyboardState: KeyboardState,
    val enabled: Boolean,
    val changed: Int,
    val themeStyle: ThemeStyle,
    val sheetController: SheetController
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // When this flag test holds and the composer reports skipping, the whole body is skipped
        // and the previous output stays.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (toolbarStyle == ToolbarStyle.SearchBar) {
            composer.startReplaceableGroup(-814775474)
            // The holder must be an AppStateRepository, and the config entry must be null or of
            // the style type, or a cast throws. ShopScaffold passes its repository, so the first
            // cast holds there.
            val styles = (stateHolder as AppStateRepository).appConfig()
                .screenConfigurations[ScreenConfigurations.ShopNavigationBar] as VennStyles?
            // Номер ветки по стилю панели; -1, если стиль не задан
            val styleCase = if (styles == null) {
                -1
            } else {
                // The style's ordinal indexes a lookup table; any result other than 1, 2 or 3
                // falls through to the standard bar.
                VennStylesMapping.`$SwitchMap$com$dorravex$model$theme$VennStyles`[styles.ordinal]
            }
            when (styleCase) {
                1 -> {
                    composer.startReplaceableGroup(-814775316)
                    // The flags come from changed. For changed = 2, shifted is 16, the 0xe000 term
                    // gives 0x2000 and every shifted mask gives 0, so the call receives 0x2248.
                    val shifted = changed shl 3
                    // Only this bar receives enabled together with both a ClosePanelAction and a
                    // ResetAction.
                    ExpandableSearchBar.ExpandableSearchBar(
                        searchState,
                        navigator,
                        actions,
                        false,
                        onSearchToggle,
                        onSearch,
                        keyboardState,
                        enabled,
                        ClosePanelAction(onSearchToggle, sheetController, 0),
                        ResetAction(sheetController, 0),
                        composer,
                        ((changed shl 12) and 0xe000) or 0x248 or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                        8
                    )
                    composer.endReplaceableGroup()
                }
                2 -> {
                    composer.startReplaceableGroup(-814774381)
                    val shifted = changed shl 3
                    // Takes the same inputs as the expandable bar except enabled and the last
                    // shifted mask.
                    ShopComposables.CompactSearchBar(
                        searchState,
                        navigator,
                        actions,
                        false,
                        onSearchToggle,
                        onSearch,
                        keyboardState,
                        ClosePanelAction(onSearchToggle, sheetController, 1),
                        ResetAction(sheetController, 1),
                        composer,
                        (0x70000 and shifted) or (((changed shl 12) and 0xe000) or 0x248) or (0x380000 and shifted),
                        8
                    )
                    composer.endReplaceableGroup()
                }
                3 -> {
                    composer.startReplaceableGroup(-814773514)
                    val shifted = changed shl 3
                    // This bar gets no ClosePanelAction, only the ResetAction.
                    p_2.X(
                        searchState,
                        navigator,
                        actions,
                        false,
                        onSearchToggle,
                        onSearch,
                        keyboardState,
                        ResetAction(sheetController, 2),
                        composer,
                        ((changed shl 12) and 0xe000) or 0x248 or (0x70000 and shifted) or (shifted and 0x380000),
                        8
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-814772868)
                    // The fallback bar takes no false flag, no enabled value and no trailing
                    // argument. Its flags use changed unshifted beside the shl 9 term.
                    StandardSearchBar.StandardSearchBar(
                        searchState,
                        navigator,
                        actions,
                        onSearchToggle,
                        onSearch,
                        keyboardState,
                        ResetAction(sheetController, 3),
                        composer,
                        ((changed shl 9) and 0x1c00) or 0x248 or (0xe000 and changed) or (0x70000 and changed)
                    )
                    composer.endReplaceableGroup()
                }
            }
            // Closes the outer search group after whichever inner group ran.
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-814772211)
            // The theme config's child shop theme wins. Only when it is null is themeStyle.theme
            // used, and that value must be a ShopTheme or null or the cast throws.
            var childShopTheme: ShopTheme? = (stateHolder as AppStateRepository).themeConfig().childShopTheme
            if (childShopTheme == null) {
                childShopTheme = themeStyle.theme as ShopTheme?
            }
            // If both sources are null, the navigation bar gets a null theme.
            val theme = childShopTheme?.navigationBarTheme
            // The toolbar and header slots are wrapped as composable lambdas rebuilt on each call,
            // carrying the same toolbar style, theme style, navigator and search state.
            ShopNavigationBar.ShopNavigationBar(
                null,
                theme,
                navigator,
                false,
                null,
                ShopComposables.composableLambda(composer, 567286988, ToolbarContentLambda(toolbarStyle, themeStyle, navigator, 15)),
                ShopHeaderSingletons.defaultSlot,
                ShopComposables.composableLambda(composer, 282727306, HeaderContentLambda(1, searchState, themeStyle)),
                composer,
                14352960,
                25
            )
            composer.endReplaceableGroup()
        }
    }
}
