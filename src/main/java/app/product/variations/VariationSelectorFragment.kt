/*
 * Tray fragment that loads one product by the id in its arguments and renders the variation
 * selector with Compose. onCreate starts the load on the view model's scope, and onCreateView
 * builds a ComposeView whose content reads the same view model through VariationSelectorTrayBody.
 * The lateinit fields are never assigned here and must be set before use: vennConfig before
 * onCreateView runs, addToBasketViewUtil before a basket result arrives, and router before a
 * navigate request. Otherwise, access throws.
 */
package app.product.variations

import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig

import app.navigation.BaseFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import compose.VennTheme

class VariationSelectorFragment : TrayFragment() {
    private val allowsBackNavigation = true
    lateinit var router: Router
    lateinit var addToBasketViewUtil: app.navigation.AddToBasketFeedback
    lateinit var vennConfig: VennConfig

    val viewModel by viewModels<VariationSelectorViewModel>()

    /**
     * Read lazily on first access in onCreate; requireArguments throws if no bundle was set, while
     * a missing key yields null.
     */
    private val productIdArg: String? by lazy { requireArguments().getString(PRODUCT_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = productIdArg
        if (productId != null) {
            // Runs on the IO dispatcher inside the view model's scope, so the load is cancelled
            // with the view model rather than with the fragment's view.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadProduct(productId)
            }
        } else {
            // Only logs; no load starts and the tray still opens.
            Timber.tag(VariationSelectorFragment::class.java.simpleName)
                .e("Expected categoryId by received null")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The theme wraps the tray body so its styling reaches every child, which requires
                // vennConfig to be initialized by this point.
                VennTheme(vennConfig) {
                    VariationSelectorTrayBody(this@VariationSelectorFragment)
                }
            }
        }
    }

    override fun isHomeEnabled() = false
    /**
     * Always returns true, because the backing field is a constant.
     */
    override fun allowsBackNavigation() = allowsBackNavigation

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
    }
}
