/*
 * Shows one product as Compose content. onCreate reads the product id from the arguments and
 * starts the view model's request, and onCreateView composes ProductScreenLambda, which reads this
 * fragment's injected fields and view model directly. Those fields must therefore be injected
 * before composition starts.
 */
package app.outfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import pricing.CurrencyHandler
import app.navigation.AddToBasketFeedback
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.android.ui.pdp.ModularProductViewModel
import javax.inject.Inject
import timber.log.Timber

class ProductFragment : HiltModuleFragment() {

    @Inject lateinit var addToBasketViewUtil: AddToBasketFeedback
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var currencyHandler: CurrencyHandler
    @Inject lateinit var localFormat: PriceFormatter

    private val isAlwaysVisible = true
    /**
     * Read once on first access; a missing key or a non-String value yields null.
     */
    private val productId: String? by lazy { arguments?.get("PRODUCT_ID") as? String }
    /**
     * A missing key or a non-Boolean value gives false.
     */
    private val isPdp: Boolean by lazy { arguments?.get("IS_PDP") as? Boolean ?: false }
    val productViewModel: ModularProductViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an id no request is made; only an error is logged and the screen composes
        // against the view model's initial state.
        productId?. let {
            productViewModel.launchProductRequest(it, null)
        } ?: Timber.tag(ProductFragment::class.java.simpleName).e("Expected categoryId by received null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Variant 1 wraps the screen in the theme and config providers before the inner
                // content reads them.
                ProductScreenLambda(this@ProductFragment, 1).renderContent()
            }
        }
    }

    /**
     * Always true, because isAlwaysVisible is a constant.
     */
    override fun isSkipCollapsed(): Boolean {
        return isAlwaysVisible
    }

    override fun isExpandedOnOpen(): Boolean {
        return false
    }
}
