package app.pdp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import kotlinx.coroutines.launch

/**
 * The quick view of the page's product, once loaded: its brand, name and price, its add-to-basket button
 * (the view model's add; the result, a basket change or, for a product of several variations, the variation
 * selector, goes out on the page's events, which the fragment handles) and a link to the product's full page
 * ([onViewProductRequested] with its id).
 */
@Composable
fun ProductDetail(viewModel: ModularProductViewModel, onViewProductRequested: (String) -> Unit) {
    val state by viewModel.currentState.collectAsState()
    val product = state.productState
    Column(Modifier.padding(16.dp)) {
        if (product == null) return@Column
        if (product.brandName.isNotBlank()) Text(product.brandName)
        Text(product.productName)
        Text(product.currentPrice.originalPrice)
        Button({ viewModel.viewModelScope.launch { viewModel._uiEvents.emit(viewModel.addToBasket(product.quantity, product)) } }) {
            Text(stringResource(R.string.basket_add))
        }
        TextButton(onClick = { onViewProductRequested(product.id) }) { Text(stringResource(R.string.view_product_details)) }
    }
}
