/*
 * Holds the store locator screen's state: it loads the store list once, then lets the UI filter it
 * by name, select a store and attach the device location. A single StoreLocationState flow moves
 * from Loading to Success or Failure. Success carries the full list, the filtered list, the
 * selected store and the current location, and each later call copies it. isLocatingFlow gates
 * whether location is requested at all.
 */
package com.dorravex.android.ui.account.storelocator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.api.StoreLocationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.google.android.gms.location.FusedLocationProviderClient

class StoreLocatorViewModel(
    private val storeLocationService: StoreLocationService,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : ViewModel() {

    private val _storeLocationState = MutableStateFlow<StoreLocationState>(StoreLocationState.Loading)
    val storeLocationStateFlow: MutableStateFlow<StoreLocationState> = _storeLocationState

    private val _isLocating = MutableLiveData(false)
    val isLocatingFlow: MutableLiveData<Boolean> = _isLocating

    init {
        viewModelScope.launch {
            // Each emission builds a fresh Success, so a later successful result resets the
            // filter, selection and current location to their defaults.
            storeLocationService.getStoreLocations().collect { result ->
                result.onSuccess { data ->
                    _storeLocationState.update {
                        StoreLocationState.Success(filteredStoreLocations = data, allStoreLocations = data)
                    }
                }.onFailure {
                    // A failure overwrites any earlier Success, after which filterStores does
                    // nothing.
                    _storeLocationState.value = StoreLocationState.Failure
                }
            }
        }
    }

    /**
     * Returns null unless isLocating is true. The request completes asynchronously, so the value
     * returned is the currentLocation stored by an earlier success, and it is null if none was
     * stored yet.
     */
    fun getCurrentLatLng(): LatLng? {
        val isLocating = isLocatingFlow.value ?: false
        if (isLocating) {
            // Requests a fresh location; the state is updated once it arrives
            fusedLocationProviderClient.getCurrentLocation(
                100, // high accuracy
                CancellationTokenSource().token,
            ).addOnSuccessListener { location ->
                val currentLatLng = location?.let { LatLng(it.latitude, location.longitude) }
                (_storeLocationState.value as? StoreLocationState.Success)?.copy(
                    currentLocation = currentLatLng,
                )?.let { successState ->

                    _storeLocationState.update {
                        successState
                    }
                }
            }.addOnFailureListener {
            }
            if ((storeLocationStateFlow.value as? StoreLocationState.Success)?.currentLocation != null) {
                return (storeLocationStateFlow.value as? StoreLocationState.Success)?.currentLocation
            }
        }

        return null
    }

    fun filterStores(searchText: String) {
        // Filtering always starts from allStoreLocations, so narrowing and then widening a search
        // works. For example, "mall" keeps "North Mall" whatever the case, and an empty string
        // keeps every store.
        val allStoreLocations = (_storeLocationState.value as? StoreLocationState.Success)?.allStoreLocations ?: return
        val filteredStoreLocations = allStoreLocations.filter {
            it.name.contains(
                searchText,
                ignoreCase = true,
            )
        }
        // This cast cannot fail, because the early return above already required Success.
        _storeLocationState.value = (_storeLocationState.value as StoreLocationState.Success).copy(
            filteredStoreLocations = filteredStoreLocations,
        )
    }

    fun selectStore(response: StoreLocationResponse?) {
        // Call only after loading has succeeded, since this plain cast throws in Loading or
        // Failure. Passing null clears the selection.
        val newState = _storeLocationState.value as StoreLocationState.Success
        _storeLocationState.value = newState.copy(selectedStore = response)
    }

}
