package stores

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.lambdas.StoreLocatorContent
import app.navigation.Router
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.ui.account.storelocator.StoreLocationState
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import constraint.LayoutScope
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The store locator (the `storeLocations` link and account row): while the store locator view
 * model loads the stores it says so; once they are loaded, the store locator's constraint content
 * (app.lambdas.StoreLocatorContent) shows the map of the stores, the search bar with its results,
 * and the selected store with the directions to it.
 */
class StoreLocationsFragment : Fragment() {
    private lateinit var router: Router
    private lateinit var resourceProvider: ResourceProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = FragmentComponentManager(this).generatedComponent() as ActivityComponent
        resourceProvider = component.appComponent.fortyFifthProvider.get() as ResourceProvider
        router = component.activityComponentImpl.getRouter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity's default factory is Hilt's, which builds the view model with its service.
        val viewModel = ViewModelProvider(requireActivity())[StoreLocatorViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.storeLocationStateFlow.collectAsState()
                when (val current = state) {
                    StoreLocationState.Loading -> Text(stringResource(R.string.store_locations_loading), Modifier.padding(16.dp))
                    StoreLocationState.Failure -> Text(stringResource(R.string.store_locations_failed), Modifier.padding(16.dp))
                    is StoreLocationState.Success -> StoreLocations(current, viewModel, router, resourceProvider)
                }
            }
        }
    }
}

/**
 * The loaded store locator: the search closed and empty, the map's camera on the first store
 * (zoom 14), and the constraint content laid out over the whole screen.
 */
@Composable
private fun StoreLocations(
    success: StoreLocationState.Success,
    viewModel: StoreLocatorViewModel,
    router: Router,
    resources: ResourceProvider,
) {
    val queryState = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf<String?>(null) }
    val focusManager = LocalFocusManager.current
    val camera = rememberCameraPositionState {
        success.allStoreLocations.firstOrNull()?.location?.let {
            position = CameraPosition(LatLng(it.latitude, it.longitude), 14f, 0f, 0f)
        }
    }
    ConstraintLayout(Modifier.fillMaxSize()) {
        StoreLocatorContent(
            LayoutScope(this), {}, StoreLocationsTheme(), queryState, camera, viewModel, success, resources,
            TextFieldTheme(), searchText, focusManager, router,
        ).invoke(currentComposer, 0)
    }
}
