/*
 * Hosts the restock screen: onCreate starts observing the product named by the PRODUCT_ID argument
 * on IO, onCreateView gives the fragment-scoped RestockViewModel and that id to a Compose tree,
 * and renderRestockModules draws the variation selectors from module configs.
 */
package app.restock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.dorravex.android.feature.restock.RestockViewModel
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import injection.ViewUtils

@AndroidEntryPoint
class RestockFragment : HiltFragmentBase() {
    var appConfig: AppConfig? = null
    /**
     * Lazy, so arguments are read on first use; requireArguments throws if none were set, and the
     * cast throws if PRODUCT_ID is missing.
     */
    private val productId: String by lazy { requireArguments().getString("PRODUCT_ID") as String }
    private val viewModel: RestockViewModel by viewModels()
    
    val hasTopBar: Boolean = true
    override fun isExpandedOnOpen(): Boolean = false
    override fun isSkipCollapsed(): Boolean = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val load = LoadRestockVariations(viewModel, productId)
        // Runs in the fragment's lifecycle scope on IO, so loading starts before any view exists,
        // survives view recreation and stops when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            load()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RestockFragmentContent(viewModel, productId)
        }
    }

    @Composable
    fun renderRestockModules(
        productState: ProductState?,
        selectedVariation: ProductVariationState? = null,
        restockVariations: List<ModuleConfig>,
        onVariationSelected: (ProductVariationState) -> Unit
    ) {
        // Walks the configs in order and renders only the two selector module types; other types
        // are skipped, so an empty list renders nothing.
        for (variation in restockVariations) {
            when (variation.moduleType) {
                // Each selector gets a copy of its config with AndroidAttributesConfig(false,
                // true), leaving the list entry unchanged; width and base-URL changes go to no-op
                // lambdas, and selections are forwarded to onVariationSelected.
                ModuleType.VSingleVariationSelector,
                ModuleType.VOptionsSelector ->
                    ViewUtils.ModuleView(
                        variation.copy(
                            androidAttributesConfig = AndroidAttributesConfig(false, true)
                        ),
                        productState = productState,
                        productVariationState = selectedVariation,
                        updateWidth = UnitAction,
                        variationSelected = { onVariationSelected(it) },
                        baseUrlChanged = IgnoreProductStateAction
                    )
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Kind value that DismissSheetWithToast maps to the notification-created toast; any other
         * value shows the remove-all toast.
         */
        const val MODE_DEFAULT: Int = 0
    }
}
