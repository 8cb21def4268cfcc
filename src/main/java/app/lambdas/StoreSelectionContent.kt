/*
 * Shows the selected store's card, driven by the view model's state flow. Only a Success state
 * with a selected store draws SelectedStoreCard, animated in and out. The card gives the name and
 * address, and a directions link that runs StoreDirectionsAction. storeAddress builds the one-line
 * address that the search results also use.
 */
package app.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import app.navigation.Router
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.account.storelocator.StoreLocationState
import com.dorravex.kaiia.R
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.storelocation.StoreLocationsTheme

/**
 * The store locator's selected store (role 6 of the left-out R8 merge app.compose.ScreenLambda):
 * once the stores have loaded, the card of the selected store shows while one is selected.
 */
class StoreSelectionContent(
    private val viewModel: StoreLocatorViewModel,
    private val theme: StoreLocationsTheme?,
    private val router: Router?,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Recomposes on each new state the flow emits.
        val state by viewModel.storeLocationStateFlow.collectAsState()
        // A local copy is needed because a delegated property cannot be smart-cast to Success.
        val value = state
        if (value is StoreLocationState.Success) {
            AnimatedVisibility(value.selectedStore != null) {
                // selectedStore is read again here, and a card is drawn only while it is non-null.
                value.selectedStore?.let { SelectedStoreCard(it, theme, router) }
            }
        }
    }
}

/** A store's card: its name and address, and the directions to it. */
@Composable
fun SelectedStoreCard(store: StoreLocationResponse, theme: StoreLocationsTheme?, router: Router?) {
    // The theme may be null. The background comes before the padding, so the colour also covers
    // the 12dp padding.
    Column(Modifier.fillMaxWidth().background(Color(kotlin.jvm.internal.p_2.h1(0xFFFFFFFF.toInt(), theme?.backgroundColor))).padding(12.dp)) {
        ThemedLabel(store.name, theme?.nameLabel)
        ThemedLabel(storeAddress(store), theme?.addressLabel)
        // The link needs both: StoreDirectionsAction reads the location and starts its intents
        // from the router's activity.
        if (store.location != null && router != null) {
            // The padding comes before clickable, so the 8dp gap above the label cannot be tapped.
            ThemedLabel(
                stringResource(R.string.store_location_directions),
                theme?.directionsButton,
                Modifier.padding(top = 8.dp).clickable(onClick = StoreDirectionsAction(store, router)),
            )
        }
    }
}

/** The store's address on one line. */
fun storeAddress(store: StoreLocationResponse): String =
    listOfNotNull(store.address?.addressLine1, store.address?.addressLine2, store.address?.city, store.address?.zip)
        .filter { it.isNotBlank() }
        .joinToString(", ")
