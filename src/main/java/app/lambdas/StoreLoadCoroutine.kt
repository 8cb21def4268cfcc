package app.lambdas

import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads store locations and updates state
 */
suspend fun StoreLocatorViewModel.loadStoreLocations() {
    try {
        val locations = storeLocationService.repository.getStoreLocations()

        // A null result leaves the state unchanged. An empty list sets SharedException rather than
        // an empty success state.
        locations?.let { list ->
            if (list.isEmpty()) {
                storeLocationState.setState(SharedException.first)
            } else {
                storeLocationState.setState(StoreLocationSuccess(list, list, null, null))
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A load failure sets SharedException, as an empty list does.
        storeLocationState.setState(SharedException.first)
    }
}
