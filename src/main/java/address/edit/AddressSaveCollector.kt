/*
 * Applies each result of an address create or update request to the view model's form state. On
 * success it saves the returned customer to the preference store and sets onAddressSuccess.
 * Otherwise it clears isLoading and sets the form error. The mode given at construction picks
 * which response model the success payload is cast to.
 */
package address.edit

import app.blog.BlogPostsResult
import app.blog.BlogPostsSuccess
import app.prefs.PreferenceStore
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel
import com.dorravex.model.api.customers.CreateAddressDataResponseModel
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.customers.UpdateAddressDataResponseModel
import com.dorravex.model.api.customers.UpdateAddressResponseModel
import com.dorravex.model.config.Customer
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Mode 0 selects the update response model, and every other value, such as the 1 passed by
 * saveAddress, is handled as create.
 */
class AddressSaveCollector(
    private val viewModel: AddOrEditAddressViewModel,
    private val mode: Int
) : FlowCollector<BlogPostsResult<*>> {
    override suspend fun emit(value: BlogPostsResult<*>) {
        when (mode) {
            0 -> { // Update
                when (value) {
                    is BlogPostsSuccess<*> -> {
                        // A null response gives a null customer, which is still passed to
                        // saveCustomer. A response of another non-null type makes the cast throw
                        // ClassCastException, which saveAddress catches and turns into the error
                        // state.
                        val data: UpdateAddressDataResponseModel? =
                            (value.response as UpdateAddressResponseModel?)?.data
                        val customer: Customer? = data?.customer
                        (viewModel.vennSharedPreferences as PreferenceStore).saveCustomer(customer)
                        // update reapplies the copy lambda if the state changed in between, so
                        // fields set elsewhere are kept. isLoading is left as it was on success.
                        viewModel.addressFormState.update {
                            it.copy(onAddressSuccess = p_2.I2(Unit))
                        }
                    }

                    else -> {
                        // Any result that is not BlogPostsSuccess ends up here.
                        viewModel.addressFormState.update {
                            it.copy(
                                isLoading = false,
                                error = p_2.I2(Unit)
                            )
                        }
                    }
                }
            }

            else -> { // Create
                when (value) {
                    is BlogPostsSuccess<*> -> {
                        // Same steps as the update branch, but the payload is cast to the create
                        // response model.
                        val data: CreateAddressDataResponseModel? =
                            (value.response as CreateAddressResponseModel?)?.data
                        val customer: Customer? = data?.customer
                        (viewModel.vennSharedPreferences as PreferenceStore).saveCustomer(customer)
                        viewModel.addressFormState.update {
                            it.copy(onAddressSuccess = p_2.I2(Unit))
                        }
                    }

                    else -> {
                        viewModel.addressFormState.update {
                            it.copy(
                                isLoading = false,
                                error = p_2.I2(Unit)
                            )
                        }
                    }
                }
            }
        }
    }
}
