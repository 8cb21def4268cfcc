/*
 * Removes addressId through the view model's repository and passes each emitted result to an
 * AddressResultCollector; any Exception is caught and dropped, so callers see no error.
 */
package app.account

import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel

internal suspend fun deleteAddressCoroutine(viewModel: AccountAddressV2ViewModel, addressId: String) {
    try {
        viewModel.customerRepository.removeAddress(addressId)
            .collect(AddressResultCollector(viewModel, 0))
    } catch (_: Exception) {
        // Failures are ignored.
    }
}
