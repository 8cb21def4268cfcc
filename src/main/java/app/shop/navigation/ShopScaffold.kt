/*
 * Builds the shop screen from ScreenScaffold, with a SearchBarContent in the top bar slot and a
 * ShopBody in the content slot. Both slots share the same search state, navigator, actions, theme
 * style, onSearchToggle and state holder, so the bar and the body work on one set of state. The
 * two slot objects are built afresh on each invocation and wrapped by
 * ShopComposables.composableLambda with fixed keys. The remaining ScreenScaffold arguments are
 * literal nulls, zeros and flags.
 */
package app.shop.navigation

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentManager
import app.product.cell3.ProductCellFactory
import com.dorravex.model.theme.ThemeStyle
import compose.ShopComposables
import content.ShopBody
import core.AppStateHolder
import core.Navigator
import data.AppStateRepository
import analytics.ProductFeed
import layout.ScreenScaffold
import navigation.ShopActions
import navigation.ShopNavigationState
import app.navigation.ToolbarStyle
import app.plp.ProductStateMapper
import app.productlist.BasketProductActions
import search.SearchBarState
import ui.KeyboardState
import ui.SheetController

/**
 * Каркас экрана магазина: верхняя панель и содержимое.
 */
class ShopScaffold(
    val toolbarStyle: ToolbarStyle,
    stateRepository: AppStateRepository,
    val searchState: SearchBarState,
    val navigator: Navigator,
    val actions: ShopActions,
    val onSearchToggle: (Boolean) -> Unit,
    val onSearch: (Any?) -> Unit,
    val keyboardState: KeyboardState,
    val enabled: Boolean,
    val changed: Int,
    val themeStyle: ThemeStyle,
    val sheetController: SheetController,
    val navigationState: ShopNavigationState,
    val basketActions: BasketProductActions,
    val onItemClick: (Any?) -> Unit,
    val onQueryChange: (Any?, Any?) -> Unit,
    val productCellFactory: ProductCellFactory,
    val productStateMapper: ProductStateMapper,
    val productFeed: ProductFeed,
    val changed1: Int,
    val fragmentManager: FragmentManager,
    val products: List<Any?>
) : (Composer, Int) -> Unit {
    /**
     * The repository is kept as an AppStateHolder. SearchBarContent casts it back, which succeeds
     * because it started as an AppStateRepository.
     */
    val stateHolder: AppStateHolder = stateRepository

    /**
     * Every field is a val, so both slots are always rebuilt from the same inputs; changing any of
     * them needs a new ShopScaffold.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // If this flag test holds and the composer is skipping, nothing is rebuilt and the
        // previous scaffold stays.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The top slot receives only the first flag word, changed, while the body receives
            // changed1 and then changed.
            ScreenScaffold.ScreenScaffold(
                null,
                null,
                ShopComposables.composableLambda(
                    composer,
                    -217009257,
                    SearchBarContent(
                        toolbarStyle,
                        stateHolder,
                        searchState,
                        navigator,
                        actions,
                        onSearchToggle,
                        onSearch,
                        keyboardState,
                        enabled,
                        changed,
                        themeStyle,
                        sheetController
                    )
                ),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ShopComposables.composableLambda(
                    composer,
                    9934206,
                    ShopBody(
                        searchState,
                        themeStyle,
                        actions,
                        navigationState,
                        basketActions,
                        onItemClick,
                        onQueryChange,
                        onSearchToggle,
                        productCellFactory,
                        productStateMapper,
                        productFeed,
                        changed1,
                        changed,
                        navigator,
                        fragmentManager,
                        products,
                        stateHolder
                    )
                ),
                composer,
                384,
                12582912,
                131067
            )
        }
    }
}
