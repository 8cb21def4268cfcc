/*
 * Hosts the product detail screen: it reads a product id or handle from the fragment arguments,
 * initializes a ModularProductViewModel with them, and shows the Compose ProductDetail below a
 * transparent spacer. While its view exists it collects the view model's product events, showing
 * add-to-basket feedback or opening the quick-add variation selector through the router. Every
 * ProductListener callback here is a no-op.
 */
package app.pdp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.ProductFeed
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.shared.product.ProductState
import image.ImageLoader
import injection.setHeight
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.AddToBasketFeedback
import navigation.NavigationController
import app.navigation.Router
import app.navigation.ScreenViewTracker
import navigation.dpToPx
import pricing.CurrencyHandler
import app.product2.ButtonLinker
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.product.cell3.ProductListener
import app.basket2.AddToBasketResult as BasketUpdated
import app.basket2.GoToVariationSelector
import app.theme.placeholder.ResourceProvider
import app.ui4.AppNavigator

class ProductDetailFragment : BaseHiltFragment(), ProductListener {

    /**
     * Reading any of these lateinit fields before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var router: Router
    @Inject lateinit var analytics: ProductFeed
    @Inject lateinit var navigationController: NavigationController
    @Inject lateinit var pendingState: ImageLoader
    @Inject lateinit var dataSource: LocaleProvider
    @Inject lateinit var reviewsSource: LocaleSharedPreferences
    @Inject lateinit var helper: CurrencyHandler
    @Inject lateinit var sizeGuide: VennSharedPreferences
    @Inject lateinit var cartHelper: PriceFormatter
    @Inject lateinit var imageLoader: VennConfig
    @Inject lateinit var backNavigator: ScreenViewTracker
    @Inject lateinit var tracker: ButtonLinker
    @Inject lateinit var addToBasketViewUtil: AddToBasketFeedback
    @Inject lateinit var sharedState: ResourceProvider

    /**
     * Lazy, so the arguments are read on first use rather than at construction; a missing bundle
     * or key gives null.
     */
    private val productIdArg: String? by lazy { arguments?.getString("productId") }
    private val productHandleArg: String? by lazy { arguments?.getString("productHandle") }

    /**
     * viewModels scopes the view model to this fragment, so the Compose content and the event
     * collector share one instance, and it outlives configuration changes.
     */
    val viewModel by viewModels<ModularProductViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation, and either argument may be
        // null.
        viewModel.initialize(productIdArg, productHandleArg)
        // Only a passed product id is tracked; a handle alone is not.
        productIdArg?.let(analytics::trackViewedProduct)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A vertical layout holding a 15dp transparent spacer on top, then the Compose content.
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                View(requireContext()).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    setHeight(dpToPx(15), this)
                }
            )
            addView(
                ComposeView(requireContext()).apply {
                    setContent {
                        // Product taps inside the screen go to showModularProductScreen on the
                        // injected router.
                        ProductDetail(
                            viewModel = this@ProductDetailFragment.viewModel,
                            onViewProductRequested = this@ProductDetailFragment.router::showModularProductScreen
                        )
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, this collector lives until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an event that is still suspended when a newer one
            // arrives. Event types other than the two matched are ignored. The variation branch
            // casts router to AppNavigator, so a Router of any other type throws
            // ClassCastException there.
            viewModel.productEvents.collectLatest { event ->
                when (event) {
                    is BasketUpdated -> {
                        // Show add to basket state result when it is updated from product event.
                        addToBasketViewUtil.showAddToBasketResult(event.result)
                    }
                    is GoToVariationSelector -> {
                        (router as AppNavigator).showQuickAdd(event.productId, true)
                    }
                }
            }
        }
    }

    /**
     * Both values are constant, so the base class always gets false here and true from
     * isExpandedOnOpen.
     */
    override fun isSkipCollapsed(): Boolean
        = false
    override fun isExpandedOnOpen(): Boolean = true

    /**
     * Each listener callback returns Unit without acting on its arguments.
     */
    override fun onQuantityChanged(change: Int, product: ProductState) = Unit

    override fun onProductClicked(product: ProductState) = Unit

    override fun onAddToBasket(product: ProductState) = Unit

    override fun onRemove(product: ProductState) = Unit

    override fun onFavourite(product: ProductState) = Unit
}
