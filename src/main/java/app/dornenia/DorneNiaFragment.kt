/*
 * Hosts the products-from-orders screen as Compose content and sends the view model's navigation
 * events to the router. onAttach fills vennConfig, router and productCardProvider from the
 * fragment's component under the activity graph. The Compose tree and the event collector read
 * those fields, so onAttach must run before onCreateView and onViewCreated, as the fragment
 * lifecycle ensures. Content is built through ProductsScreenLambda kind 1, which applies the theme
 * and then renders the screen, and events go through ProductsEventCollector.
 */
package app.dornenia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.ProductFeed
import app.di.ActivityComponent
import common.SearchBarConfig
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.navigation.Router
import app.navigation.BaseFragment
import app.product.cell3.ProductCellFactory
import app.product2.VennConfig
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DorneNiaFragment : BaseFragment(), provider.ValueProvider {

    lateinit var vennConfig: VennConfig
    lateinit var productCardProvider: ProductCellFactory
    lateinit var router: Router

    val viewModel: DorneNiaViewModel by viewModels()

    override fun getScreenName(): String =
        "product_from_orders"

    /** The view models come from the activity graph's factories (Hilt's fragment factory), as for the injected fragments. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SearchBarConfig.wrapViewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created lazily on first use, so every provideValue call returns the component of the same
     * manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment's component under the activity graph (Hilt's entry points read it). */
    override fun provideValue(): Any = componentManager.generatedComponent()

    /** Takes its fields from the fragment's component under the activity graph, as the wishlist does. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // All three fields are assigned together below, so an initialized vennConfig means a
        // repeated attach keeps the earlier instances.
        if (::vennConfig.isInitialized) return
        val component = provideValue() as ActivityComponent
        val app = component.appComponent
        vennConfig = app.vennConfigProvider.get() as VennConfig
        router = component.activityComponentImpl.getRouter()
        // The card factory is built from the same vennConfig that the theme wrapper uses, together
        // with the activity's typefaces and the app's product feed.
        productCardProvider = ProductCellFactory(vennConfig, component.activityComponentImpl.provideTypefaces() as app.ui4.FontTypefaces,
            app.productFeedProvider.get() as ProductFeed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Kind 1 wraps kind 0 in VennTheme, and both read fields that onAttach has already
                // set.
                ProductsScreenLambda(this@DorneNiaFragment, 1)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again with each new view; every event gets a fresh collector.
        viewModel.events
            .onEach { ProductsEventCollector(this)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
