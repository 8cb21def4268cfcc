package app.restock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dorravex.android.feature.restock.RestockViewModel
import com.dorravex.kaiia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The restock sheet's content: its title, the product's name and its variation selectors. A tapped
 * variation signs up for its back-in-stock alert, and the button below leaves all of the product's
 * alerts; either closes the sheet with a toast once the backend has answered.
 */
@Composable
internal fun RestockFragment.RestockFragmentContent(viewModel: RestockViewModel, productId: String) {
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.notify_me))
        state.productState?.let { Text(it.productName) }
        renderRestockModules(state.productState, state.selectedVariation, state.restockVariations.orEmpty()) { variation ->
            val onCreated = DismissSheetWithToast(context, this@RestockFragmentContent, 0)
            viewModel.viewModelScope.launch(Dispatchers.IO) { CreateRestockAlert(viewModel, productId, variation.id, onCreated)() }
        }
        TextButton(onClick = {
            val onRemoved = DismissSheetWithToast(context, this@RestockFragmentContent, 1)
            viewModel.viewModelScope.launch(Dispatchers.IO) { LoadVariationsForProduct(state.productState, viewModel, onRemoved)() }
        }) { Text(stringResource(R.string.remove_all_notifications)) }
    }
}
