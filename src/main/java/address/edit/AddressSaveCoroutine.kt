/*
 * Builds an address model from the form's field list and sends it as an update of the selected
 * address or as a new address. The response flow is collected by AddressSaveCollector in the
 * matching mode. Exceptions from the request or the collector end in the same error state the
 * collector sets for failed results.
 */
package address.edit

import app.blog.BlogPostsResult
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel
import com.dorravex.model.api.customers.AddressModel
import kotlinx.coroutines.CancellationException
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

suspend fun saveAddress(
    addressState: AddressViewState,
    isEditMode: Boolean,
    viewModel: AddOrEditAddressViewModel
) {
    // first throws NoSuchElementException when a field type is missing from the list. This runs
    // before the try, so that exception reaches the caller. Company and phone are always sent as
    // null.
    val addressInput = addressState.addressInputData.let { list ->
        AddressModel(
            address1 = list.first { it.type == AddressField.ADDRESS_1 }.value,
            address2 = list.first { it.type == AddressField.ADDRESS_2 }.value,
            city = list.first { it.type == AddressField.CIY }.value,
            company = null,
            country = list.first { it.type == AddressField.COUNTRY }.value,
            firstName = list.first { it.type == AddressField.FIRSTNAME }.value,
            lastName = list.first { it.type == AddressField.LASTNAME }.value,
            phone = null,
            province = list.first { it.type == AddressField.STATE }.value,
            zip = list.first { it.type == AddressField.ZIP }.value,
        )
    }

    // Any exception thrown by the request or by the collector ends the save here as a failure;
    // a cancellation is passed on.
    try {
        if (isEditMode) {
            // Only this branch sends the view model's selectedAddressId.
            val response: Flow<BlogPostsResult<*>> = viewModel.customerService.updateAddress(
                setAsDefault = addressState.isSetAsDefault,
                addressId = viewModel.selectedAddressId,
                address = addressInput
            )

            // Mode 0 makes the collector read success payloads as the update response model, and
            // the create branch passes 1.
            response.collect(
                AddressSaveCollector(viewModel, 0)
            )
        } else {
            val response: Flow<BlogPostsResult<*>> = viewModel.customerService.createAddress(
                setAsDefault = addressState.isSetAsDefault,
                address = addressInput
            )

            response.collect(
                AddressSaveCollector(viewModel, 1)
            )
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so it must be caught first and rethrown, or a
        // cancelled save would show up as an error.
        throw e
    } catch (e: Exception) {
        viewModel.addressFormState.update { it.copy(isLoading = false, error = p_2.I2(Unit)) }
    }
}
