/*
 * Hosts the orders screen as a Hilt fragment with injected configuration, navigation, analytics
 * and resource dependencies. The view model is scoped to the host activity, so other fragments of
 * that activity share it. A screen view is logged on attach, and loading starts in onCreate. The
 * UI is a ComposeView that renders OrdersScreenContent2. Helper classes read the injected fields
 * through the fragment, so they work only once injection has run.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.product2.ButtonLinker as ConfigHolder
import app.navigation.ScreenViewTracker as AnalyticsService
import app.navigation.Router
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import com.dorravex.orders.OrdersViewModel
import app.orders.OrdersLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrdersFragment : HiltFragmentBase() {

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var configHolder: ConfigHolder
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var resourceProvider: ResourceProvider

    val viewModel: OrdersViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun getScreenName() = "orders"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach because Hilt injects the lateinit fields there, and
        // reading analyticsService earlier would throw.
        analyticsService.logScreenView(OrdersFragment::class.java, "orders")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The job runs on the activity-scoped view model's scope, not the fragment lifecycle, and
        // a new load starts every time onCreate runs.
        viewModel.viewModelScope.launch { OrdersLoader(viewModel)(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OrdersScreenContent2(this@OrdersFragment).Compose()
            }
        }
    }

}
