/*
 * Lists the signed-in customer's addresses from the view model's state and redraws whenever that
 * state changes. A row's set-default and delete buttons launch suspend calls in the view model's
 * scope. Its edit button, like the add button at the end, asks the enclosing
 * AccountAddressesFragment's typefaceProvider to open the form. Both the view model and the
 * fragment are found through LocalView, so the screen must sit in a view tree with a
 * ViewModelStoreOwner inside that fragment.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel
import com.dorravex.kaiia.R
import kotlinx.coroutines.launch

/**
 * The address book: the signed-in customer's addresses (the view model of the hosting fragment), the
 * default one marked; any other can be made the default, and each can be deleted at the backend or opened in
 * the add/edit form (`address.edit.AddOrEditAddressFragment`, through the router), as can a new one.
 */
@Composable
fun AccountAddressScreen(mediaProvider: AccountAddressesMediaProvider, screenName: String) {
    val view = LocalView.current
    // Keyed on the view, so the lookup runs once per host view; the !! throws when the tree has no
    // ViewModelStoreOwner.
    val viewModel = remember(view) { ViewModelProvider(view.findViewTreeViewModelStoreOwner()!!)[AccountAddressV2ViewModel::class.java] }
    // Before a customer is loaded this is null, so only the title and the add button show.
    val customer = viewModel.viewState.collectAsState().value.customer
    LazyColumn(Modifier.fillMaxSize()) {
        item { Text(stringResource(R.string.addresses), style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp)) }
        items(customer?.addresses.orEmpty()) { address ->
            val id = address.id.orEmpty()
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                listOfNotNull(address.addressLine1, address.addressLine2, address.city, address.zip, address.country)
                    .filter { it.isNotEmpty() }.forEach { Text(it) }
                Row {
                    // The default is the address whose id equals the shipping address's id; that
                    // row shows a label instead of a set-default button.
                    if (id == customer?.shippingAddress?.id) {
                        Text(stringResource(R.string.address_default), Modifier.padding(8.dp))
                    } else {
                        TextButton(onClick = { viewModel.viewModelScope.launch { setDefaultAddressCoroutine(viewModel, id) } }) {
                            Text(stringResource(R.string.address_set_default))
                        }
                    }
                    TextButton(onClick = { viewModel.viewModelScope.launch { deleteAddressCoroutine(viewModel, id) } }) {
                        Text(stringResource(R.string.address_delete))
                    }
                    // true with the address id opens the form to edit it; findFragment throws
                    // outside an AccountAddressesFragment.
                    TextButton(onClick = { view.findFragment<AccountAddressesFragment>().typefaceProvider.showAddOrEditAddress(id, true) }) {
                        Text(stringResource(R.string.address_edit))
                    }
                }
            }
        }
        item {
            // A null id and false open the same form for a new address.
            TextButton(onClick = { view.findFragment<AccountAddressesFragment>().typefaceProvider.showAddOrEditAddress(null, false) }) {
                Text(stringResource(R.string.address_add))
            }
        }
    }
}
