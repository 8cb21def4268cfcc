/*
 * Renders one item, chosen by index, for four unrelated layouts, with the layout picked by kind.
 * The fields are untyped and are cast in renderItem, so the constructor arguments must match what
 * that kind expects or rendering throws ClassCastException. Kind 0 draws an address card with a
 * separator, kind 1 a filter row, and kind 2 a scrolling home pager page of modules. Any other
 * kind draws a product cell followed by a spacer.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cells.ProductLambda
import app.components.AddressCard
import app.components.ProductStateItem
import app.product2.VennConfig
import app.filters.FilterOption
import app.home.HomeFragment
import app.home.HomePagesState
import app.home.ModuleFragmentAction
import app.home.ModuleFragmentCallback
import app.home.ModuleFragmentHandler
import app.home.ModuleFragmentListener
import app.home.ModuleSheetAction
import app.home.ModuleSheetHandler
import app.home.ModuleStaticAction
import app.home.ModuleStaticCallback
import app.home.ModuleStaticConsumer
import app.home.ModuleStaticHandler
import app.home.ModuleStaticHook
import app.home.ModuleStaticListener
import app.home.ModuleStaticReceiver
import app.lambdas.ItemLambda
import app.modules.ModuleView
import app.navigation.AddressListAction
import app.pager.PagerScopeAction
import app.products.ProductCarouselHandler
import app.products.ProductCarouselState
import app.state.StateLambda
import app.widgets.FiltersPanelItem
import app.widgets.Separator
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.product.ProductCellOptions
import kotlinx.coroutines.CoroutineScope

internal class AddressItemsLambda(
    private val theme: Any?,
    private val items: Any?,
    private val options: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val kind: Int,
) {
    /**
     * Takes items first and reorders it into the primary constructor. A call whose first argument
     * is a List resolves to this overload, so that list ends up in items, not theme.
     */
    constructor(
        items: List<*>,
        theme: Any?,
        options: Any?,
        extra: Any?,
        callback: Any?,
        kind: Int,
    ) : this(theme, items, options, extra, callback, kind)

    @Composable
    fun renderItem(scope: Any?, index: Int) {
        // Every branch indexes into its collection with index, so index must be in range for that
        // collection.
        when (kind) {
            0 -> {
                // theme may be null for addresses; then both the card's itemTheme and the
                // separator receive null.
                val addressTheme = theme as AddressListTheme?
                val addresses = items as List<*>
                val fragment = callback as AccountAddressesFragment
                Column {
                    val address = addresses[index] as Address
                    // extra must be a State holding a ViewState with a non-null customer, or !!
                    // throws NullPointerException. Reading value inside composition makes the card
                    // recompose when the customer changes.
                    val customer = ((extra as State<*>).value as ViewState).customer!!
                    // remember(options) keeps one StateLambda across recompositions and only
                    // builds a new one when options changes.
                    AddressCard(
                        itemTheme = addressTheme?.addressItem,
                        address = address,
                        customer = customer,
                        onClick = AddressListAction(fragment, addresses, index, 2),
                        onSelect = remember(options) { StateLambda(4, options) },
                        onDelete = e2.a_2(fragment, 29),
                    )
                    // A separator follows every card, including the last one.
                    Separator(separator = addressTheme?.separator)
                }
            }
            1 -> {
                val sheetStyle = theme as BottomSheetStyle
                // The filter at index is passed both to the row and into its ItemLambda, together
                // with the options list, the FilterViewModel and the two-argument callback.
                val filter = (items as List<*>)[index] as FilterOption
                FiltersPanelItem(
                    filter,
                    sheetStyle,
                    ItemLambda(options as List<*>, extra as FilterViewModel, callback as Function2<*, *, *>, filter, 10),
                )
            }
            // This layout renders the pager page at index.
            2 -> {
                // In this kind the fields carry pager data instead: theme holds the pages state,
                // items the PagerState, options the fragment, extra the coroutine scope and
                // callback t0.t3_2.
                val pagesState = theme as HomePagesState
                val pagerState = items as PagerState
                val fragment = options as HomeFragment
                val coroutineScope = extra as CoroutineScope
                val sheetState = callback as t0.t3_2
                // Each page scrolls on its own; rememberScrollState keeps that page's scroll
                // position across recompositions.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // index must be a valid index into pages, or this throws.
                    pagesState.pages[index].forEach { config ->
                        ModuleView(
                            config, index, null, null, null, pagesState.moduleData, null,
                            pagesState.moduleItems, pagesState.moduleProducts, pagesState.moduleCollections,
                            pagesState.moduleCategories, pagesState.moduleMedia, null, null, fragment,
                            fragment.typefaces, fragment.analytics, fragment.media3Cache,
                            fragment.localeSharedPreferences, fragment.localeProvider, fragment.currencyHandler,
                            fragment.localFormat, fragment.vennSharedPreferences.customer,
                            ModuleFragmentAction(fragment, 5), ModuleSheetAction(fragment, coroutineScope, sheetState, 1),
                            ModuleFragmentAction(fragment, 6), ModuleFragmentAction(fragment, 7),
                            ModuleSheetHandler(fragment, coroutineScope, sheetState, 0), ModuleFragmentHandler(fragment, 0),
                            PagerScopeAction(coroutineScope, fragment, pagerState, 27), ModuleFragmentListener(fragment, 0),
                            ModuleStaticAction, ModuleFragmentCallback(fragment, 0), ModuleStaticHandler,
                            ModuleFragmentCallback(fragment, 1), ModuleFragmentAction(fragment, 0),
                            ModuleFragmentAction(fragment, 1), ModuleFragmentAction(fragment, 2),
                            ModuleFragmentAction(fragment, 3), ModuleFragmentAction(fragment, 4),
                            ModuleStaticListener, ModuleStaticCallback, ModuleStaticConsumer, ModuleStaticReceiver,
                            ModuleStaticHook,
                        )
                    }
                }
            }
            else -> {
                // Covers every kind other than 0, 1 and 2; here extra holds the cell options,
                // theme the VennConfig and options the carousel state.
                val productCellOptions = extra as ProductCellOptions
                val state = (items as List<*>)[index] as ProductState
                ProductStateItem(
                    ItemLambda(theme as VennConfig, options as ProductCarouselState, productCellOptions, state, 21),
                    onClick = ProductLambda(1, state, callback as ProductCarouselHandler),
                )
                // Adds 4 dp of width after every product cell, including the last.
                Spacer(Modifier.width(4.dp))
            }
        }
    }
}
