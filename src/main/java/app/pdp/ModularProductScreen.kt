/*
 * Draws the product page from the view model's state and connects the bundle chooser to the
 * basket. The state flow drives recomposition, the chooser's view model comes from the view tree's
 * store owner, and a complete choice launches the add in the view model's scope, so the add is
 * tied to the view model rather than to this composition.
 */
package app.pdp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.navigation.Router
import app.navigation.Tag2
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.productbundle.ProductBundleChooser
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel
import kotlinx.coroutines.launch

/**
 * The full product page: the loaded product's brand, name and price and, once the product's bundle
 * has loaded, the bundle chooser (its view model from the page's own store), whose complete choice goes to the
 * basket with the product ([addToCartCoroutine]).
 */
@Composable
fun ModularProductScreen(
    viewModel: ModularProductViewModel,
    router: Router,
    cartRepository: LocaleProvider,
    navigator: Tag2,
    uiState: LocaleSharedPreferences,
    onClose: () -> Unit,
) {
    // collectAsState recomposes this screen on each new state the view model publishes.
    val state by viewModel.currentState.collectAsState()
    val product = state.productState
    // The owner is null when the view has no store owner in its tree; the chooser is then null and
    // never shown.
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()
    // Keyed on owner, so the provider lookup reruns only when the owner changes.
    val chooser = remember(owner) { owner?.let { ViewModelProvider(it)[ChooseProductBundleViewModel::class.java] } }
    Column(Modifier.padding(16.dp)) {
        // Until the product loads, the column stays empty; return@Column leaves only the column's
        // lambda.
        if (product == null) return@Column
        if (product.brandName.isNotBlank()) Text(product.brandName)
        Text(product.productName)
        Text(product.currentPrice.originalPrice)
        val bundle = state.productBundle
        // All three checks must pass: a loaded bundle, a chooser, and at least one bundle item.
        if (bundle != null && chooser != null && bundle.productBundleItems.isNotEmpty()) ProductBundleChooser(bundle, chooser) { items ->
            viewModel.viewModelScope.launch { addToCartCoroutine(viewModel, null, null, items) }
        }
    }
}
