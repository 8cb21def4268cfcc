/*
 * Shows the basket screen with Compose inside an inflated ComposeView and connects it to a
 * BasketViewModel. onCreateView builds the binding and may start loading the loyalty summary.
 * onViewCreated then sends checkout events to the router and sets the Compose content, which reads
 * the injected fields back through this fragment. The basket is refreshed in the view model's
 * scope both on resume and when the view is destroyed.
 */
package app.basket4

import analytics.ProductFeed
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.di.InfoConfigRepository2
import app.theme.placeholder.ResourceProvider as CartBridge
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.BasketViewModel
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.binding.DualComposeBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.PreferenceStore
import app.navigation.Router
import app.navigation.Tag2

class BasketFragment : HiltBaseFragment() {
    lateinit var binding: DualComposeBinding

    @Inject lateinit var router: Router

    private val viewModelLazy = viewModels<BasketViewModel>()

    val viewModel: BasketViewModel
        get() =
            viewModelLazy.value

    @Inject lateinit var analytics: ProductFeed

    @Inject lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject lateinit var cartBridge: CartBridge

    @Inject lateinit var localFormat: PriceFormatter

    @Inject lateinit var typefaces: Tag2

    @Inject lateinit var vennConfig: VennConfig
    /**
     * Lazy, so resolveTheme runs only after buttonLinker, vennSharedPreferences and vennConfig are
     * injected; the theme is computed on the first read during rendering and then reused.
     */
    val themeLazy = lazy { buttonLinker.resolveTheme(vennSharedPreferences, vennConfig) }

    @Inject lateinit var buttonLinker: ButtonLinker

    override fun getScreenName() = "basket"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val composeView =
            inflater.inflate(R.layout.fragment_basket_htpatia, container, false) as ComposeView
        // One ComposeView fills both view slots of the binding, so setting content through
        // secondaryComposeView in onViewCreated draws into this view.
        binding = DualComposeBinding(composeView, composeView, 1)
        with(viewModel) {
            // Loads only when loyalty is configured, a customer is stored and no summary is held
            // yet, so a recreated view does not reload it. The casts require the injected objects
            // to implement InfoConfigRepository2 and PreferenceStore, or they throw
            // ClassCastException.
            if ((vennConfig as InfoConfigRepository2).getInfoConfig().loyaltyInfo != null
                && (vennSharedPreferences as PreferenceStore).getCustomer() != null
                && loyaltySummary.value == null
            ) {
                // The view model's scope on the IO dispatcher lets the load keep running if this
                // view goes away.
                viewModelScope.launch(Dispatchers.IO) {
                    loadLoyaltySummary()
                }
            }
        }
        return binding.composeView
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch { viewModel.refreshBasket() }
    }

    override fun onDestroyView() {
        // Launched before super while the fragment is intact; the view model's scope keeps the
        // refresh running after the view is gone.
        viewModel.viewModelScope.launch { viewModel.refreshBasket() }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer is removed with the view; each event value
        // goes to openCheckout.
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            router.openCheckout(it)
        }

        binding.secondaryComposeView.setContent {
            val showCheckoutInfo = remember { mutableStateOf(false) }
            val dismissState = remember { mutableStateOf(false) }
            val loyaltyState = viewModel.loyaltySummary.collectAsState()
            val productState = viewModel.productState.collectAsState()
            // Index 1 selects the branch that provides the customer, theme and info config locals
            // before rendering the screen at index 0.
            BasketScreenContent(
                1,
                this@BasketFragment,
                showCheckoutInfo,
                dismissState,
                loyaltyState,
                productState,
            ).render()
        }
    }

    var onRetry: (() -> Unit)? = null

    /** The basket text's click action (BasketItemClickHandler kind 0); nothing happens while it is null. */
    var onTextClick: (() -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
