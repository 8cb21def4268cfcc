/*
 * Hosts the product page as a Compose screen inside a Hilt-injected sheet. onCreate starts the
 * product load from the fragment arguments, onCreateView hands the view model, router and injected
 * helpers to the screen, and onViewCreated collects the view model's one-off UI events to show
 * basket feedback or open quick add. The screen and the event collector share one view model
 * instance, so state and events come from the same source.
 */
package app.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.ProductFeed
import arguments.argument
import app.navigation.AddToBasketFeedback
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.navigation.ScreenViewTracker
import app.navigation.Tag2
import app.product.cell3.ProductListener
import app.product2.ButtonLinker
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.basket2.AddToBasketResult as BasketUpdated
import app.basket2.GoToVariationSelector
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.shared.product.ProductState
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pricing.CurrencyHandler

/**
 * Modular product page backed by [ModularProductViewModel].
 */
@AndroidEntryPoint
class ProductPageFragment : BaseHiltSheet(), AvailabilityCheck, ProductListener {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, so reading them before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: ProductFeed
    @Inject lateinit var navigator: Tag2
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var cartRepository: LocaleProvider
    @Inject lateinit var uiState: LocaleSharedPreferences
    @Inject lateinit var wishlistHandler: CurrencyHandler
    @Inject lateinit var events: VennSharedPreferences
    @Inject lateinit var pricingHelper: PriceFormatter
    @Inject lateinit var settingsProvider: VennConfig
    @Inject lateinit var basketHelper: ScreenViewTracker
    @Inject lateinit var stockRepository: ButtonLinker
    @Inject lateinit var addToBasketViewUtil: AddToBasketFeedback
    @Inject lateinit var webBridge: ResourceProvider

    /**
     * Read from the fragment arguments under these keys; either may be null, and both go unchanged
     * to loadProduct.
     */
    internal val productIdArg by argument<String?>("productId")
    internal val productHandleArg by argument<String?>("productHandle")

    /**
     * Scoped to this fragment, so the same instance backs the screen and the event collector and
     * survives configuration changes.
     */
    val viewModel: ModularProductViewModel by viewModels()

    override fun getScreenName() = "product"

    @Inject lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated fragment asks the view model to load again with
        // the same arguments.
        viewModel.loadProduct(productIdArg, productHandleArg)
        // Only a product id is tracked; a page opened by handle alone records no view here.
        productIdArg?.let { id ->
            analytics.trackViewedProduct(id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // onClose finishes the host activity rather than only this sheet.
                ModularProductScreen(
                    viewModel = viewModel,
                    router = router,
                    cartRepository = cartRepository,
                    navigator = navigator,
                    uiState = uiState,
                    onClose = { activity?.finish() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view's lifecycle scope, so collection follows the view's lifetime
        // rather than the view model's.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an event if a newer one arrives first; events
            // of other types are ignored.
            viewModel.uiEvents.collectLatest { event ->
                when (event){
                    is BasketUpdated -> {
                        addToBasketViewUtil.showAddToBasketResult(
                            event.result,
                        )
                    }
                    is GoToVariationSelector -> router.showQuickAdd(
                        event.productId,
                        showTrailingIcons = true,
                    )
                    else -> {}
                }
            }
        }
    }


    override fun onProductClicked(product: ProductState) {

    }

    override fun onAddToBasket(product: ProductState) {

    }

    override fun onQuantityChanged(newQuantity: Int, product: ProductState) {

    }

    override fun onFavourite(product: ProductState) {

    }

    override fun onRemove(product: ProductState) {

    }

    override fun isAvailable(): Boolean = true
}
