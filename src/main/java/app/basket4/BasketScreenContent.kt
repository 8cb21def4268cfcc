/*
 * Picks and renders the basket composable for the fragment and chooses the layout from
 * configuration. Index 1 provides the customer, theme and info config as composition locals, then
 * renders again at index 0, which reads those locals. At index 0, a popup with the configured
 * checkout info replaces the basket while showCheckoutInfo is true. Otherwise the configured
 * Basket screen style selects one of three basket screens. Data, callbacks and dependencies all
 * come from the fragment, its router and its view model.
 */
package app.basket4

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.di.InfoConfigRepository2
import basketcomponents.MainBasketScreen
import basketcomponents.MessagePopupScreen
import basketlayouts.MainBasketScreenV2
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.CheckoutInfo
import compositionlocals.LocalCustomer
import compositionlocals.LocalInfoConfig
import compositionlocals.LocalThemeConfig
import app.prefs.PreferenceStore
import uiutils.BasketScreen

/**
 * The State values belong to the caller's composition; this class only reads them or passes them
 * on.
 */
class BasketScreenContent(
    private val index: Int,
    private val fragment: BasketFragment,
    private val showCheckoutInfo: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
    private val loyaltyState: State<LoyaltySummaryResponse?>,
    private val productState: State<ProductState?>,
) {
    @Composable
    fun render() {
        when (index) {
            0 -> {
                // Collecting uiState here recomposes this branch whenever the view model emits a
                // new UI state.
                val uiState = fragment.viewModel.uiState.collectAsState()
                // The theme resolved for the Basket screen must be a BasketTheme, or the cast
                // throws ClassCastException.
                val basketTheme =
                    VennStyles.getTheme(
                        LocalThemeConfig.current.basketTheme,
                        LocalInfoConfig.current,
                        ScreenConfigurations.Basket,
                    ).theme as BasketTheme
                val toteAddedEvent = uiState.value.toteAddedEvent
                // The toast shows only when an event is present and getContentIfNotHandled returns
                // non-null for it. The event object decides whether a later recomposition shows it
                // again.
                if (toteAddedEvent != null && toteAddedEvent.getContentIfNotHandled() != null) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "A COMPLIMENTARY TOTE HAS BEEN ADDED TO YOUR CART",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                when {
                    // While true, the popup replaces every basket screen; each basket screen's
                    // checkout info callback sets it.
                    showCheckoutInfo.value -> {
                        val checkoutInfo: CheckoutInfo? =
                            (fragment.vennConfig as InfoConfigRepository2)
                                .getInfoConfig()
                                .checkoutInfo
                        // A missing checkoutInfo gives a null title and message; both flags are
                        // passed as mutable states the popup can change.
                        MessagePopupScreen(
                            checkoutInfo?.title,
                            checkoutInfo?.message,
                            showCheckoutInfo,
                            dismissState,
                        )
                    }

                    else -> {
                        // Any style other than V1 or Hypatia, including null, falls to the else
                        // branch below.
                        val screenStyle =
                            (fragment.vennConfig as InfoConfigRepository2)
                                .getInfoConfig()
                                .screenConfigurations[ScreenConfigurations.Basket]
                        // Reading themeLazy resolves the theme on first use and reuses it on later
                        // recompositions.
                        val productListener = fragment.themeLazy.value

                        when (screenStyle) {
                            VennStyles.V1 -> {
                                // Quantity, wishlist and removal go straight to view model
                                // methods, while login and loyalty go through the router.
                                MainBasketScreen(
                                    basketTheme,
                                    fragment.analytics,
                                    fragment.localFormat,
                                    productListener,
                                    fragment.buttonLinker,
                                    fragment.viewModel::updateQuantity,
                                    { fragment.router.openLogin() },
                                    { showCheckoutInfo.value = true },
                                    { fragment.router.openLoyalty() },
                                    fragment.typefaces,
                                    loyaltyState.value,
                                    fragment.viewModel,
                                    productState.value,
                                    fragment.viewModel::moveToWishlist,
                                    fragment.viewModel::removeItem,
                                )
                            }

                            VennStyles.Hypatia -> {
                                // This layout gets a wider set of router callbacks: wishlist,
                                // login, home, delivery, returns and help.
                                MainBasketScreenV2(
                                    basketTheme,
                                    fragment.typefaces,
                                    fragment.analytics,
                                    fragment.localFormat,
                                    productListener,
                                    fragment.buttonLinker,
                                    { showCheckoutInfo.value = true },
                                    fragment.viewModel,
                                    productState.value,
                                    { fragment.router.openWishlist() },
                                    fragment.viewModel::updateQuantity,
                                    { fragment.router.openLogin() },
                                    { fragment.router.openHome() },
                                    fragment.viewModel::moveToWishlist,
                                    fragment.viewModel::removeItem,
                                    { fragment.router.openDeliveryInfo() },
                                    { fragment.router.openReturnsInfo() },
                                    { fragment.router.openHelp() },
                                )
                            }

                            else -> {
                                // Receives vennConfig and the view model directly; the only
                                // callback passed is the one that opens checkout info.
                                BasketScreen(
                                    basketTheme,
                                    fragment.typefaces,
                                    fragment.analytics,
                                    fragment.localFormat,
                                    productListener,
                                    { showCheckoutInfo.value = true },
                                    fragment.vennConfig,
                                    fragment.viewModel,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Customer, themes and info config are read from the fragment's injected objects
                // each time this branch composes; vennSharedPreferences must implement
                // PreferenceStore.
                CompositionLocalProvider(
                    LocalCustomer provides (fragment.vennSharedPreferences as PreferenceStore).getCustomer(),
                    LocalThemeConfig provides fragment.vennConfig.themes(),
                    LocalInfoConfig provides fragment.vennConfig.config(),
                ) {
                    // Example: the fragment passes index 1, so this provider runs and index 0
                    // renders with the locals set. With showCheckoutInfo false and a Hypatia
                    // style, MainBasketScreenV2 is shown.
                    BasketScreenContent(
                        0,
                        fragment,
                        showCheckoutInfo,
                        dismissState,
                        loyaltyState,
                        productState,
                    ).render()
                }
            }
        }
    }
}
