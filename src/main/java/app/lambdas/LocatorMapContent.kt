/*
 * Draws the store locator's map when invoked with an AnimatedVisibilityScope. The box is placed
 * through mapRef and StoreCardConstraints and holds a GoogleMap over cameraState, with one marker
 * per located store and the snackbar host stacked above. A marker tap reaches
 * viewModel.selectStore, so the selection shows through the view model's state.
 */
package app.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import constraint.LayoutScope
import maps.MapCameraState

/**
 * The store locator's map: filling the layout behind the search bar, with a marker on each store
 * the search keeps (a marker's tap selects its store), and the messages of [snackbarState].
 */
class LocatorMapContent(
    private val constraintScope: LayoutScope,
    private val mapRef: ConstrainedLayoutReference,
    private val cameraState: MapCameraState,
    private val viewModel: StoreLocatorViewModel,
    private val state: StoreLocationSuccess,
    private val locationAllowed: MutableState<Boolean?>,
    private val snackbarState: SnackbarHostState,
    private val resources: ResourceProvider,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Box(LayoutScope.constrainAs(Modifier.fillMaxSize(), mapRef, StoreCardConstraints)) {
            GoogleMap(Modifier.fillMaxSize(), cameraState) {
                // Markers come from the Success state given at construction, not from a live
                // collection of the flow.
                state.filteredStoreLocations.forEach { store ->
                    val location = store.location ?: return@forEach
                    // A store without a location is skipped by the return above. Returning false
                    // keeps the map's default marker-click handling after the selection.
                    Marker(MarkerState(LatLng(location.latitude, location.longitude)), store.name, onClick = {
                        viewModel.selectStore(store)
                        false
                    })
                }
            }
            // It is declared after the map inside the Box, so the snackbar is drawn above it.
            SnackbarHost(snackbarState)
        }
    }
}
