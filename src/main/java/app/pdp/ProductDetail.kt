package app.pdp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R

/**
 * The quick view of the page's product, once loaded: its brand, name and price, and a link to the
 * product's full page ([onViewProductRequested] with its id).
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
        TextButton(onClick = { onViewProductRequested(product.id) }) { Text(stringResource(R.string.view_product_details)) }
    }
}
