package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.model.api.StoreLocationResponse
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import maps.MapCameraState

/**
 * A store picked in the store locator's search results (role 9 of the left-out R8 merge
 * app.animation2.DispatchingLambda): while the search is open it closes, the store is selected and
 * the map moves to it when it has a location.
 */
class StorePickAction(
    private val focusManager: FocusManager,
    private val viewModel: StoreLocatorViewModel,
    private val queryState: MutableState<Boolean>,
    private val cameraState: MapCameraState,
) : (StoreLocationResponse) -> Unit {
    override fun invoke(store: StoreLocationResponse) {
        if (queryState.value) {
            queryState.value = false
            focusManager.clearFocus()
            viewModel.selectStore(store)
            val location = store.location
            if (location != null) {
                cameraState.position = CameraPosition(LatLng(location.latitude, location.longitude), cameraState.position.zoom, 0f, 0f)
            }
        }
    }
}
