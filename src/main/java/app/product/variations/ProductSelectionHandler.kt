/*
 * Turns a loaded product into view state. It stores the mapped product state, picks the nearest
 * store stock location when any are configured, then selects the first variation. A failed result
 * or a null product leaves state untouched. Both state updates happen before onVariationSelected
 * is called.
 */
package app.product.variations

import androidx.compose.ui.platform.StockLocationDistanceComparator
import app.di.InfoConfigRepository2
import app.prefs.PreferenceStore
import com.google.android.gms.maps.model.LatLng
import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductVariationState
import kotlinx.coroutines.flow.update

class ProductSelectionHandler(private val viewModel: VariationSelectorViewModel) {
    fun handle(result: Result<Product?>) {
        result.getOrNull()?.let { product ->
            val productState = viewModel.productStateMapper.createProductState(product, false)

            viewModel.state.update { it.copy(productState = productState) }

            // The selection defaults to the first variation, or null when the product has no
            // variations.
            val selectedVariation: ProductVariationState? = productState.variations.firstOrNull()

            val configRepository = viewModel.vennConfig as InfoConfigRepository2
            // With no locations configured, sorting is skipped and closestStore keeps whatever
            // value it already had.
            if (!configRepository.infoConfig.storeStockConfig?.locations.isNullOrEmpty()) {
                configRepository.infoConfig.storeStockConfig?.locations?.let { locations ->

                    // Saved coordinates are stored as raw long bits of the double value
                    val preferenceStore = viewModel.vennSharedPreferences as PreferenceStore
                    // With nothing saved, the default bits decode to 0.0, so distances are
                    // measured from latitude 0, longitude 0.
                    val existingLatitude = Double.fromBits(
                        preferenceStore.sharedPreferences.getLong("latitude", 0.0.toRawBits())
                    )
                    val existingLongitude = Double.fromBits(
                        preferenceStore.sharedPreferences.getLong("longitude", 0.0.toRawBits())
                    )
                    val currentLatLng = LatLng(existingLatitude, existingLongitude)
                    // Order the stock locations relative to the saved position and take the first
                    var sortedLocations = locations.sortedWith(StockLocationDistanceComparator(currentLatLng, 8))
                    // The emptiness check above guarantees at least one location, so this is only
                    // null if sorting somehow yields nothing.
                    var closestLocation = sortedLocations.firstOrNull()

                    viewModel.state.update { it.copy(closestStore = closestLocation) }

                }
            }

            viewModel.onVariationSelected(selectedVariation)
        }
    }
}
