/*
 * Holds every argument of ShopComposables.ShopScreen and replays the call when the composer
 * invokes it, passing along the composer it is given. Only the first flag word changes: it is sent
 * with the lowest bit set. changed1 and default pass through as stored, and the composer's own
 * changedFlags are not used.
 */
package app.shop.navigation

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentManager
import app.product.cell3.ProductCellFactory
import compose.ShopComposables
import core.Navigator
import analytics.ProductFeed
import navigation.ShopActions
import navigation.ShopNavigationState
import app.navigation.ToolbarStyle
import app.plp.ProductStateMapper
import app.productlist.BasketProductActions
import search.SearchBarState
import ui.KeyboardState

/**
 * Повторный вызов экрана магазина с сохранёнными параметрами.
 */
class ShopContentWrapper(
    val searchState: SearchBarState,
    val actions: ShopActions,
    val navigationState: ShopNavigationState,
    val basketActions: BasketProductActions,
    val navigator: Navigator,
    val fragmentManager: FragmentManager,
    val toolbarStyle: ToolbarStyle,
    val products: List<Any?>,
    val onSearchToggle: (Any?) -> Unit,
    val onQueryChange: (Any?, Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val productCellFactory: ProductCellFactory,
    val productStateMapper: ProductStateMapper,
    val productFeed: ProductFeed,
    val onSearch: (Any?) -> Unit,
    val keyboardState: KeyboardState,
    val enabled: Boolean,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    /**
     * For changed = 0x10 the screen receives 0x11, while a value that is already odd is passed
     * unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ShopComposables.ShopScreen(
            searchState,
            actions,
            navigationState,
            basketActions,
            navigator,
            fragmentManager,
            toolbarStyle,
            products,
            onSearchToggle,
            onQueryChange,
            onItemClick,
            productCellFactory,
            productStateMapper,
            productFeed,
            onSearch,
            keyboardState,
            enabled,
            composer,
            changed or 1,
            changed1,
            default
        )
    }
}
