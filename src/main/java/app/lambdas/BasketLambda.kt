/*
 * Draws one of two screens, chosen by caseIndex: a Google Map for a store locator, or the basket
 * screen. The constructor takes untyped values, and each branch casts them to the types it needs,
 * so the caller must pass objects that match the chosen case or a ClassCastException is thrown.
 * The basket branch collects the view model's state flow. It shows a spinner while loading, a
 * centred message when there are no items, or the item list with a totals header and a checkout
 * footer. Theme and app config, read from ConfigRepository, supply fonts, colours and which list
 * composable is used.
 */
package app.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.DorsaTorThemeConfig
import com.dorravex.ui.basket.BasketViewModel
import app.basket.BasketProductCells
import app.basket4.BasketViewState
import app.callbacks.ProductStateNoOp
import app.callbacks.ProductStateNoOpAlt
import app.callbacks.StringNoOp
import app.config.ConfigRepository
import app.product2.PriceFormatter
import app.theme.LocalThemeConfig
import app.ui.LoadingSpinner
import app.ui.VennLabel
import app.ui.backgroundHex
import app.ui.lambdas.ListLambda
import app.ui.lambdas.StoreLocatorLambda
import app.ui.lambdas.StoreMapMarkers

/**
 * Each field's meaning depends on caseIndex. In case 0, owner is a ConstraintLayoutScope, scope a
 * ConstrainedLayoutReference, handler a CameraPositionState and payload a StoreLocatorViewModel,
 * while content, extras, actions and callback go to StoreMapMarkers. In any other case, owner is a
 * BasketViewModel, scope a ConfigRepository, handler a PriceFormatter, payload a BasketTheme and
 * callback the checkout action.
 */
class BasketLambda(
    private val caseIndex: Int,
    private val owner: Any,
    private val scope: Any,
    private val handler: Any,
    private val payload: Any,
    private val content: Any,
    private val extras: Any,
    private val actions: Any,
    private val callback: Any,
) {

    /**
     * p1 is read only by the basket branch, which expects PaddingValues; case 0 ignores it.
     */
    @Composable
    operator fun invoke(p1: Any) {
        // Every value other than 0, including negative ones, takes the basket branch.
        when (caseIndex) {
            0 -> {
                val constraintScope = owner as ConstraintLayoutScope
                val mapReference = scope as ConstrainedLayoutReference
                val model = payload as StoreLocatorViewModel
                val cameraPositionState = handler as CameraPositionState
                // constrainAs is a member of ConstraintLayoutScope, so it can only be called
                // inside with(constraintScope).
                val mapModifier = with(constraintScope) {
                    Modifier.fillMaxSize().constrainAs(mapReference, ConstrainAsLambda)
                }
                // Clicks on the map composable and taps on the map itself both go to the view
                // model, through two separate lambdas. The toolbar and zoom controls are turned
                // off.
                GoogleMap(
                    modifier = mapModifier.clickable(onClick = StoreLocatorLambda(model, 5)),
                    cameraPositionState = cameraPositionState,
                    uiSettings = MapUiSettings(mapToolbarEnabled = false, zoomControlsEnabled = false),
                    onMapClick = StoreMapClickLambda(model, 0),
                ) {
                    // Markers are emitted inside the map's content scope, so they are drawn on the
                    // map.
                    StoreMapMarkers(content, model, extras, actions, callback)
                }
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val model = owner as BasketViewModel

                // collectAsState recomposes this composable whenever the flow emits. The State
                // object itself is passed down so the item content reads the current value.
                val state = model.basketStateFlow.collectAsState()
                val basketState = state.value

                // Loading is checked before anything else, so the config repository is not cast or
                // read while the spinner shows.
                if (basketState.isLoading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingSpinner(LocalThemeConfig.current)
                    }
                } else {
                    val configRepository = scope as ConfigRepository
                    // This theme may be null; the checkout button then uses its built-in defaults.
                    val wishlistTheme = configRepository.themeConfig().dorsaTorTheme
                    if (basketState.items.isNotEmpty()) {
                        BasketItemsContent(paddingValues, state, configRepository, wishlistTheme)
                    } else {
                        EmptyBasketContent(paddingValues, configRepository)
                    }
                }
            }
        }
    }

    @Composable
    private fun EmptyBasketContent(paddingValues: PaddingValues, configRepository: ConfigRepository) {
        Box(
            Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            val text = stringResource(R.string.empty_basket)
            // The fallback font size here is 14, while the footer message falls back to 12 for the
            // same config key.
            val fontSize = configRepository.themeConfig().basketLabelFontSize ?: 14
            val fontType = configRepository.themeConfig().basketMessageFontType ?: "regular"
            VennLabel(
                text = text,
                labelTheme = LabelTheme(
                    alignment = LabelAlignment.Center,
                    textStyle = TextStyle(fontType, fontSize, "#000000")
                )
            )
        }
    }

    @Composable
    private fun BasketItemsContent(
        paddingValues: PaddingValues,
        state: State<BasketViewState>,
        configRepository: ConfigRepository,
        wishlistTheme: DorsaTorThemeConfig?
    ) {
        // These casts follow the same per-case rule as the constructor fields for the basket
        // branch.
        val model = owner as BasketViewModel
        val priceFormatter = handler as PriceFormatter
        val theme = payload as BasketTheme
        val onCheckout = callback as () -> Unit
        val labelAlignment = LabelAlignment.Center

        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            Column(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                // Total number of units in the basket, counting only known quantities
                var itemCount = 0
                for (product: ProductState in state.value.items) {
                    // Quantities that are not Known add 0. For example, known quantities 2 and 3
                    // plus one unknown give itemCount 5.
                    val known = product.basketQuantity as? ProductQuantityState.Known
                    itemCount += known?.quantity ?: 0
                }
                // The singular string is used only when itemCount is exactly 1, so zero uses the
                // plural form. The total is formatted with a null first argument.
                VennLabel(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = stringResource(
                        if (itemCount == 1) R.string.items_total_singular else R.string.items_total,
                        itemCount,
                        priceFormatter.format(null, state.value.total)
                    ),
                    labelTheme = LabelTheme(
                        alignment = labelAlignment,
                        textStyle = TextStyle("bold", 12, "#999999")
                    )
                )
                // BasketProductCells is used when a BasketListCell screen configuration exists.
                // Otherwise a LazyColumn is built from ListLambda using the same state.
                if (configRepository.appConfig().screenConfigurations[ScreenConfigurations.BasketListCell] != null) {
                    BasketProductCells(
                        Modifier,
                        theme,
                        content,
                        extras,
                        state.value,
                        actions,
                        null,
                        model,
                        StringNoOp,
                        ProductStateNoOp,
                        ProductStateNoOpAlt
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        content = ListLambda(23, state, configRepository)
                    )
                }
            }

            // The footer is aligned to the bottom of the same Box that holds the header column.
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                // A 0.6dp grey divider separates the footer from the content above it.
                Spacer(Modifier.fillMaxWidth().height(0.6.dp).backgroundHex("#DDDDDD"))

                val basketMessage = configRepository.appConfig().basketMessage
                // The message label is drawn only when the app config provides a basket message.
                if (basketMessage != null) {
                    val fontSize = configRepository.themeConfig().basketLabelFontSize ?: 12
                    val fontType = configRepository.themeConfig().basketMessageFontType ?: "regular"
                    VennLabel(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        text = basketMessage,
                        labelTheme = LabelTheme(
                            alignment = labelAlignment,
                            textStyle = TextStyle(fontType, fontSize, "#999999")
                        )
                    )
                }

                Spacer(Modifier.height(8.dp))

                // The colour is chosen in order: the theme's checkoutButtonColor, then
                // basketCTAButtonColor, then black. For example, a null theme and a null CTA
                // colour give "#000000".
                val checkoutColor = wishlistTheme?.checkoutButtonColor?.color
                    ?: configRepository.themeConfig().basketCTAButtonColor.let {
                        if (it != null) it.color else "#000000"
                    }
                val uppercase = configRepository.themeConfig().basketCTAUppercase ?: false
                // With no theme, the button uses size 14, white text and a bold font.
                val fontSize = wishlistTheme?.checkoutButtonFontSize?.toInt() ?: 14
                val fontColor = wishlistTheme?.checkoutButtonFontColor?.color ?: "#FFFFFF"
                val fontType = wishlistTheme?.checkoutButtonFontType ?: "bold"

                // When canCheckout is false, the label is drawn at 50% opacity and onClick is
                // null, so taps do nothing even though enabled stays true.
                VennLabel(
                    modifier = Modifier
                        .alpha(if (!state.value.canCheckout) 0.5f else 1.0f)
                        .padding(horizontal = 32.dp),
                    text = stringResource(R.string.checkout),
                    labelTheme = LabelTheme(
                        alignment = labelAlignment,
                        textStyle = TextStyle(fontType, fontSize, fontColor, uppercase),
                        padding = Padding(top = 10, bottom = 10),
                        backgroundColor = checkoutColor
                    ),
                    onClick = if (state.value.canCheckout) onCheckout else null,
                    enabled = true
                )
            }
        }
    }
}
