/*
 * Compose body of the variation selector tray. It collects the view model's state, picks a sticky
 * call-to-action style from the selected variation's stock, and passes the state plus callbacks to
 * ProductCartSection. Adding to basket runs on the view model's scope with AddToBasketCallback,
 * which reports the result and dismisses the fragment. Navigate requests open a map view intent
 * through the router's activity.
 */
package app.product.variations

import app.navigation.Router as RouterImpl

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.AnimatedCtaState
import kotlinx.coroutines.launch

@Composable
fun VariationSelectorTrayBody(
    fragment: VariationSelectorFragment,
) {
    val viewModel = fragment.viewModel
    // Recomposes this body whenever the state flow emits a new value.
    val state by viewModel.stateFlow.collectAsState()
    val theme = fragment.vennConfig.theme.productPageTheme
    val variationSelectorTheme = theme?.variationSelectorTrayTheme

    // Sticky CTA buttons depend on the stock state of the selected variation.
    val trayState = when {
        // This branch is checked first because it is the narrower case; if it came after the next
        // one, it could never be reached. A null selection or null productState never matches,
        // since null == false is false.
        state.selectedVariation?.isInStock == false && state.productState?.isRestockable == false -> {
            variationSelectorTheme?.animatedStickyCta?.get(AnimatedCtaState.WishlistSoldOutState)
        }

        // Example: out of stock with isRestockable true, or with productState null, lands here.
        state.selectedVariation?.isInStock == false -> {
            variationSelectorTheme?.animatedStickyCta?.get(AnimatedCtaState.WishlistNotifyState)
        }

        else -> {
            // Covers in-stock variations and the case with no selected variation; any branch
            // yields null if the theme or map entry is missing.
            variationSelectorTheme?.animatedStickyCta?.get(AnimatedCtaState.WishlistCartState)
        }
    }

    // A missing product gives an empty variation list rather than null.
    ProductCartSection(
        trayState = trayState,
        product = state.productState,
        bopisStore = state.closestStore,
        stockStatus = state.storeAvailability,
        theme = variationSelectorTheme,
        vennConfig = fragment.vennConfig,
        selectedVariation = state.selectedVariation,
        productVariations = state.productState?.variations ?: listOf(),
        showProductDetails = {
            fragment.dismiss()
        },
        onCallRequest = {},
        onAddToBasketClick = { variationState: ProductVariationState ->
            viewModel.viewModelScope.launch {
                // Each tap builds a new callback bound to this fragment.
                viewModel.addToBasket(variationState.id, AddToBasketCallback(fragment))
            }
        },
        onStoreClick = {},
        onNavigateClick = { latitude: String, longitude: String ->
            openMaps(fragment.router as RouterImpl, latitude, longitude)
        },
    )
}

/**
 * Puts the raw coordinate strings into a maps query URL and starts a view intent; any exception,
 * such as no activity able to handle it, is printed and swallowed.
 */
private fun openMaps(router: RouterImpl, latitude: String, longitude: String) {
    try {
        val uri = "http://maps.google.com/maps?q=$latitude,$longitude"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Launched from the router's activity rather than from the fragment.
        router.activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
