package com.dorravex.android.ui.account.storelocator

import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.api.StoreLocationResponse

/**
 * What the store locator shows: the stores while they load, the failure message, or the loaded
 * stores (all of them, those the search keeps, the user's location and the selected store).
 */
sealed class StoreLocationState {

    object Loading : StoreLocationState()

    object Failure : StoreLocationState()

    data class Success(
        val filteredStoreLocations: List<StoreLocationResponse>,
        val allStoreLocations: List<StoreLocationResponse>,
        val currentLocation: LatLng? = null,
        val selectedStore: StoreLocationResponse? = null,
    ) : StoreLocationState()
}
