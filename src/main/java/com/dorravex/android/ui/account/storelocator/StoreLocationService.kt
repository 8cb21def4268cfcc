package com.dorravex.android.ui.account.storelocator

import app.network2.VennApiClient
import com.dorravex.model.api.StoreLocationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the physical stores from the backend's store-locations endpoint, as one result: the stores,
 * or the failure of the call.
 */
class StoreLocationService(val repository: VennApiClient) {

    fun getStoreLocations(): Flow<Result<List<StoreLocationResponse>>> = flow {
        emit(runCatching { repository.fetchHomeFeed() })
    }
}
