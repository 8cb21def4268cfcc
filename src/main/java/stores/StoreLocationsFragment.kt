package stores

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorravex.android.ui.account.storelocator.StoreLocationState
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.StoreLocationResponse

/**
 * The store locator (the `storeLocations` link and account row): the stores of the store locator
 * view model, narrowed by the name typed in the search field; a tap selects the store and opens
 * the directions to it in the maps app or browser.
 */
class StoreLocationsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity's default factory is Hilt's, which builds the view model with its service.
        val viewModel = ViewModelProvider(requireActivity())[StoreLocatorViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.storeLocationStateFlow.collectAsState()
                var query by remember { mutableStateOf("") }
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    when (val current = state) {
                        StoreLocationState.Loading -> Text(stringResource(R.string.store_locations_loading))
                        StoreLocationState.Failure -> Text(stringResource(R.string.store_locations_failed))
                        is StoreLocationState.Success -> {
                            OutlinedTextField(
                                value = query,
                                onValueChange = { query = it; viewModel.filterStores(it) },
                                label = { Text(stringResource(R.string.store_locations_search)) },
                                modifier = Modifier.fillMaxWidth()
                            )
                            LazyColumn(Modifier.fillMaxWidth()) {
                                items(current.filteredStoreLocations) { store ->
                                    Column(
                                        Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                viewModel.selectStore(store)
                                                openDirections(store)
                                            }
                                            .padding(vertical = 12.dp)
                                    ) {
                                        Text(store.name, fontSize = 16.sp)
                                        Text(addressLine(store), fontSize = 13.sp)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addressLine(store: StoreLocationResponse): String =
        listOfNotNull(store.address?.addressLine1, store.address?.addressLine2, store.address?.city, store.address?.zip)
            .filter { it.isNotBlank() }
            .joinToString(", ")

    private fun openDirections(store: StoreLocationResponse) {
        val query = store.location?.let { "${it.latitude},${it.longitude}" } ?: addressLine(store)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(query))))
    }
}
