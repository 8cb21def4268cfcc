/*
 * Tests the store locator view model against the backend. The view model is built on a Retrofit
 * aimed at the app's base_url resource, wrapped in VennApiClient and StoreLocationService, plus a
 * fused location client. The test polls until the state leaves Loading, then checks the name
 * filter and selection on the Success state. The companion starts a BackendServer once per class
 * and stops it only if it started.
 */
package com.dorravex.android.ui.account.storelocator

import android.app.Application
import android.os.Looper
import app.network2.VennApiClient
import app.result2.ResultCallAdapterFactory
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.google.android.gms.location.LocationServices
import okhttp3.MediaType.Companion.toMediaType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.BackendServer
import java.net.BindException

// The store locator loads the stores from the backend's store-locations endpoint (the
// local stand-in), the search narrows them by name and a tap selects one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreLocatorViewModelTest {

    @Test
    fun storesLoadThenTheSearchFiltersAndATapSelects() {
        val app = RuntimeEnvironment.getApplication()
        // Calls go through ResultCallAdapterFactory and are decoded with defaultJson via the
        // kotlinx serialization converter.
        val retrofit = Retrofit.Builder()
            .baseUrl(app.getString(R.string.base_url))
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        val viewModel = StoreLocatorViewModel(
            StoreLocationService(VennApiClient(retrofit)),
            LocationServices.getFusedLocationProviderClient(app),
        )
        // The test polls for up to 10 seconds. Each pass idles the main looper for posted work,
        // then sleeps 20 ms so the network reply can arrive. If the deadline passes while still
        // Loading, the cast below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.storeLocationStateFlow.value == StoreLocationState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val loaded = viewModel.storeLocationStateFlow.value as StoreLocationState.Success
        assertEquals(listOf("Kaiia London"), loaded.allStoreLocations.map { it.name })

        // Matching ignores case: "paris" leaves no stores, while the upper-case "LONDON" still
        // finds the one store.
        viewModel.filterStores("paris")
        assertEquals(0, (viewModel.storeLocationStateFlow.value as StoreLocationState.Success).filteredStoreLocations.size)
        viewModel.filterStores("LONDON")
        assertEquals(1, (viewModel.storeLocationStateFlow.value as StoreLocationState.Success).filteredStoreLocations.size)

        // Selecting uses the full list, so the result does not depend on the last filter.
        viewModel.selectStore(loaded.allStoreLocations[0])
        assertEquals("Kaiia London", (viewModel.storeLocationStateFlow.value as StoreLocationState.Success).selectedStore?.name)
    }

    companion object {
        /**
         * Stays null when start failed on a taken port, which makes stopBackend do nothing.
         */
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Another test run on this machine may already serve the same store on the port.
            server = try { BackendServer().start() } catch (e: BindException) { null }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Stops only a server this class started.
            server?.stop()
        }
    }
}
