/*
 * Draws one of two screens from a single object: a basket screen or a search screen. Which one
 * depends on which constructor built the instance. Each constructor fills only the fields its
 * screen needs and sets mode, and invoke uses mode to pick renderContent or renderSuggestions. The
 * basket path collects the view model's basket state and chooses among loading, item list and
 * empty layouts. The search path chooses among configured suggestions, a loading indicator and one
 * of four result layouts, picked by the theme style's enum ordinal.
 */
package app.basket6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.components.ThemedText
import app.components.themedBackground
import app.core.ActionHandler
import app.core.ConfigProvider
import app.core.Navigator
import app.filters.FilterController
import app.loading.LoadingView
import app.locals.LocalConfigProvider
import app.locals.LocalThemeConfig
import app.product2.PriceFormatter
import app.products.ProductImageLoader
import app.products.SearchHandler
import app.navigation.Router
import app.searchstate.SearchUiState
import app.searchui.DefaultSearchResults
import app.searchui.EmbeddedSearchResults
import app.searchui.NavigatingSearchResults
import app.searchui.SimpleSearchResults
import app.shopping.SearchHistory
import app.shopping.WishlistController
import app.styles.suggestionLabelTheme
import app.widgets.EmptyStateView
import app.widgets.clickableNoRipple
import com.dorravex.kaiia.R
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.F0
import kotlin.jvm.internal.c
import kotlin.jvm.internal.d
import kotlin.jvm.internal.o2

class BasketContentLambda {

    /**
     * Set to 0 by the basket constructor and 1 by the search constructor; invoke sends any value
     * other than 0 to the search path.
     */
    private val mode: Int

    /**
     * These three are vals, so the search constructor must still assign them, and it sets each to
     * null; theme being null there would also skip every themed branch in renderContent.
     */
    private val theme: BasketTheme?
    private val response: LoyaltySummaryResponse?
    private val state: ProductState?

    private lateinit var model: BasketViewModel
    /**
     * The basket callbacks are assigned only by the first constructor, so only renderContent may
     * read them; reading them from a search instance throws UninitializedPropertyAccessException.
     */
    private lateinit var onLoyaltyClick: Function0<Unit>
    private lateinit var onCheckout: Function0<Unit>
    private lateinit var onBack: Function0<Unit>
    private lateinit var onRetry: Function0<Unit>
    private lateinit var onItemClick: Function1<Any?, Unit>
    private lateinit var onProductTap: Function1<Any?, Unit>
    private lateinit var actionHandler: ActionHandler
    private lateinit var wishlist: WishlistController

    /**
     * Navigator, priceFormatter and imageLoader are the only lateinit fields that both
     * constructors assign, so both render paths can use them.
     */
    private lateinit var navigator: Navigator
    private lateinit var priceFormatter: PriceFormatter
    private lateinit var imageLoader: ProductImageLoader

    /**
     * These are assigned only by the search constructor, so renderContent must never touch them,
     * just as renderSuggestions must not read the basket fields.
     */
    private lateinit var searchState: SearchUiState
    private lateinit var themeStyle: ThemeStyle
    private lateinit var searchHandler: SearchHandler
    private lateinit var onProductSelected: Function1<Any?, Unit>
    private lateinit var onProductAction: Function2<Any?, Any?, Unit>
    private lateinit var onResultEvent: Function1<Any?, Unit>
    private lateinit var searchHistory: SearchHistory
    private lateinit var filterController: FilterController
    private lateinit var router: Router
    private lateinit var fragmentHost: FragmentManager
    private lateinit var resultItems: List<Any?>
    private lateinit var configProvider: ConfigProvider

    /**
     * Builds the basket variant: mode 0, with the search-only lateinit fields left unassigned.
     */
    constructor(
        navigator: Navigator,
        actionHandler: ActionHandler,
        priceFormatter: PriceFormatter,
        response: LoyaltySummaryResponse?,
        state: ProductState?,
        theme: BasketTheme?,
        imageLoader: ProductImageLoader,
        model: BasketViewModel,
        wishlist: WishlistController,
        onLoyaltyClick: Function0<Unit>,
        onCheckout: Function0<Unit>,
        onBack: Function0<Unit>,
        onRetry: Function0<Unit>,
        onItemClick: Function1<Any?, Unit>,
        onProductTap: Function1<Any?, Unit>
    ) {
        this.mode = 0
        this.model = model
        this.theme = theme
        this.navigator = navigator
        this.actionHandler = actionHandler
        this.onItemClick = onItemClick
        this.onLoyaltyClick = onLoyaltyClick
        this.onCheckout = onCheckout
        this.onBack = onBack
        this.imageLoader = imageLoader
        this.response = response
        this.onRetry = onRetry
        this.onProductTap = onProductTap
        this.priceFormatter = priceFormatter
        this.wishlist = wishlist
        this.state = state
    }

    /**
     * Builds the search variant: mode 1, with the basket-only lateinit fields left unassigned.
     */
    constructor(
        searchState: SearchUiState,
        themeStyle: ThemeStyle,
        searchHandler: SearchHandler,
        imageLoader: ProductImageLoader,
        priceFormatter: PriceFormatter,
        onProductSelected: Function1<Any?, Unit>,
        onProductAction: Function2<Any?, Any?, Unit>,
        onResultEvent: Function1<Any?, Unit>,
        searchHistory: SearchHistory,
        filterController: FilterController,
        router: Router,
        navigator: Navigator,
        fragmentHost: FragmentManager,
        resultItems: List<Any?>,
        configProvider: ConfigProvider
    ) {
        this.mode = 1
        this.theme = null
        this.response = null
        this.state = null
        this.searchState = searchState
        this.themeStyle = themeStyle
        this.searchHandler = searchHandler
        this.imageLoader = imageLoader
        this.priceFormatter = priceFormatter
        this.onProductSelected = onProductSelected
        this.onProductAction = onProductAction
        this.onResultEvent = onResultEvent
        this.searchHistory = searchHistory
        this.filterController = filterController
        this.router = router
        this.navigator = navigator
        this.fragmentHost = fragmentHost
        this.resultItems = resultItems
        this.configProvider = configProvider
    }

    /**
     * Branches are tried in order: loading, then non-empty items, then emptyBasketMessage, then
     * emptyState. An empty basket whose theme is null, or has neither empty setting, draws
     * nothing.
     */
    @Composable
    private fun renderContent(innerPadding: PaddingValues) {
        val basketViewModel = model
        // Collecting the flow as Compose state makes this function recompose on every emission, so
        // the branches below always see the latest basket value.
        val basketState = basketViewModel.basketStateFlow.collectAsState()

        // Loading wins even if the state still holds items, so a reload hides the list behind the
        // centered loading view.
        if (basketState.value.isLoading) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                LoadingView(LocalThemeConfig.current)
            }
        } else if (basketState.value.items.isNotEmpty()) {

            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {

                // The header and footer calls differ only in the theme slot and the position
                // argument. The header also gets the loyalty response, while the footer passes
                // null in that slot.
                c(
                    Modifier.fillMaxWidth(), actionHandler, basketState.value, theme?.header, onItemClick,
                    onLoyaltyClick, onCheckout, onBack, imageLoader, navigator, InfoBarPosition.HEADER,
                    response, onRetry, onProductTap
                )

                // weight(1f) gives this middle section all height left between header and footer.
                // The last three arguments are empty lambdas, so those events do nothing here.
                d(
                    Modifier.weight(1f), theme, imageLoader, priceFormatter, basketState.value, wishlist,
                    state, basketViewModel, {}, {}, {}
                )

                c(
                    Modifier.fillMaxWidth(), actionHandler, basketState.value, theme?.footer, onItemClick,
                    onLoyaltyClick, onCheckout, onBack, imageLoader, navigator, InfoBarPosition.FOOTER,
                    null, onRetry, onProductTap
                )

            }
        } else if (theme?.emptyBasketMessage != null) {
            // The text always comes from the string resource; emptyBasketMessage only supplies the
            // label styling.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ThemedText(
                    text = stringResource(R.string.empty_basket),
                    labelTheme = theme.emptyBasketMessage
                )
            }
        } else if (theme?.emptyState != null) {
            // The else-if condition has already checked emptyState for null, so the !! cannot
            // throw here.
            val emptyStateTheme = theme.emptyState!!
            // Upsell products appear only when the theme enables them and the state holds at least
            // one. For example, displayUpsell true with an empty upsell list falls through to the
            // full-screen empty view.
            if (emptyStateTheme.displayUpsell && basketState.value.upsellProducts.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val emptyMessage = emptyStateTheme.message
                    // Falls back to the resource string when the theme has no message or the
                    // message's text is null.
                    val emptyText = emptyMessage?.text ?: stringResource(R.string.empty_basket)
                    // weight(1f) gives the empty view whatever height the upsell list below leaves
                    // over.
                    EmptyStateView(Modifier.weight(1f), emptyStateTheme, emptyText, navigator)
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .themedBackground(theme.list.backgroundColor)
                            .o2(theme.list.padding)
                    ) {
                        // The whole State object is passed, not its value, so the list items read
                        // the current basket state themselves.
                        basketUpsellItems(theme, wishlist, imageLoader, priceFormatter, basketState)
                    }
                }
            } else {
                val emptyMessage = emptyStateTheme.message
                val emptyText = emptyMessage?.text ?: stringResource(R.string.empty_basket)
                EmptyStateView(Modifier.fillMaxSize(), emptyStateTheme, emptyText, navigator)
            }
        }
    }

    @Composable
    private fun renderSuggestions(innerPadding: PaddingValues) {
        // Suggestions come from the composition-local config, while the loading color further down
        // comes from the injected configProvider.
        val config = LocalConfigProvider.current.config
        // All three must hold. For example, with suggestions configured, a typed query such as
        // "shoe" makes isQueryEmpty false, so the loading or results branch runs instead.
        val showSuggestions = config.searchSuggestions.isNotEmpty() &&
            searchState.isQueryEmpty &&
            !config.shopSmartSearch

        if (showSuggestions) {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 12.dp)
                    .fillMaxSize(),
            ) {

                // The no-argument uppercase() uses the invariant locale, whereas the suggestion
                // rows use the device's default locale.
                ThemedText(
                    modifier = Modifier,
                    text = "Popular searches".uppercase(),
                    labelTheme = suggestionLabelTheme
                )
                // One row per configured suggestion, in list order. A tap hands the original-case
                // string to onSuggestionSelected, not the uppercased text on screen.
                for (suggestion in config.searchSuggestions) {
                    Row(
                        modifier = Modifier.padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ThemedText(
                            modifier = Modifier.clickableNoRipple { searchHandler.onSuggestionSelected(suggestion) },
                            text = suggestion.uppercase(Locale.getDefault()),
                            labelTheme = suggestionLabelTheme
                        )
                    }
                }
            }
        } else if (searchState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Colored from configProvider.themeConfig.loadingIndicatorColor.
                F0(color = configProvider.themeConfig.loadingIndicatorColor.color)
            }
        } else {
            // The results layout is picked by the ordinal of the theme's style.
            when (themeStyle.style.ordinal) {
                // Ordinals follow the enum's declaration order, so reordering that enum changes
                // which layout each style gets. This branch passes neither navigator nor
                // fragmentHost.
                6 -> EmbeddedSearchResults(
                    searchState, searchHandler, imageLoader, priceFormatter, innerPadding, onProductSelected,
                    onProductAction, onResultEvent, searchHistory, filterController, router
                )
                // The only branch that passes both navigator and fragmentHost.
                2 -> NavigatingSearchResults(
                    searchState, navigator, fragmentHost, searchHandler, imageLoader, priceFormatter, innerPadding,
                    onProductSelected, onProductAction, onResultEvent, searchHistory, filterController, router
                )
                // No innerPadding, product callbacks or search history are passed, so this layout
                // does not apply the scaffold padding given to this class.
                18 -> SimpleSearchResults(
                    priceFormatter, filterController, searchHandler, imageLoader, searchState, router, onResultEvent
                )
                else -> DefaultSearchResults(
                    searchState, fragmentHost, searchHandler, imageLoader, priceFormatter, resultItems, innerPadding,
                    onProductSelected, onProductAction, onResultEvent, searchHistory, filterController, router
                )
            }
        }
    }

    /**
     * Being an operator, the instance can be called directly as instance(padding). Mode 0 draws
     * the basket, and any other value draws the search screen.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        when (this.mode) {
            0 -> renderContent(innerPadding)
            else -> renderSuggestions(innerPadding)
        }
    }
}
