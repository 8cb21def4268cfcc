/*
 * Makes addressId the default address through the repository and passes each result to an
 * AddressResultCollector; any Exception is caught and dropped.
 */
package app.account

import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel

internal suspend fun setDefaultAddressCoroutine(viewModel: AccountAddressV2ViewModel, addressId: String) {
    try {
        viewModel.customerRepository.updateDefaultAddressId(addressId)
            .collect(AddressResultCollector(viewModel, 1))
    } catch (_: Exception) {
        // Failures are ignored.
    }
}
