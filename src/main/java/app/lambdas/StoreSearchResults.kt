/*
 * Lists store search results in a lazy column painted with the theme's background. Each row shows
 * the store's name and one-line address and hands a tapped store to onStoreClick. The locations
 * extension gives the filtered stores.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import app.navigation.Router
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.storelocation.StoreLocationsTheme

/** The stores the search keeps, as the store locator's overlay lists them. */
val StoreLocationSuccess.locations: List<StoreLocationResponse>
    get() = filteredStoreLocations

/**
 * The store locator's search results: each of [stores] with its name and address; a tap hands the
 * store to [onStoreClick].
 */
@Composable
fun StoreLocatorContent(
    modifier: Modifier?,
    theme: StoreLocationsTheme,
    stores: List<StoreLocationResponse>,
    router: Router,
    viewModel: StoreLocatorViewModel,
    state: StoreLocationSuccess,
    onStoreClick: (StoreLocationResponse) -> Unit,
) {
    // The colour is whatever p_2.h1 returns for opaque white and the theme's background colour.
    val background = Color(kotlin.jvm.internal.p_2.h1(0xFFFFFFFF.toInt(), theme.backgroundColor))
    // A null modifier falls back to a plain Modifier, and the list then fills the available space.
    LazyColumn((modifier ?: Modifier).fillMaxSize().background(background)) {
        // No key is given, so rows are keyed by position.
        items(stores) { store ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { onStoreClick(store) }
                    .padding(vertical = 12.dp)
            ) {
                ThemedLabel(store.name, theme.nameLabel)
                // storeAddress drops null and blank parts and joins the rest with ", ". For
                // example, "1 Main St", a blank line2, "Leeds" and a null zip give "1 Main St,
                // Leeds".
                ThemedLabel(storeAddress(store), theme.addressLabel)
            }
        }
    }
}
