package com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress

import androidx.lifecycle.ViewModel
import address.edit.AddressField
import address.edit.AddressViewState
import app.login.CustomerRepository
import app.product2.VennSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AddOrEditAddressViewModel(
    val customerService: CustomerRepository,
    val vennSharedPreferences: VennSharedPreferences,
) : ViewModel() {
    /**
     * Starts with an empty field list, so updateAddressType changes nothing until fields are
     * present.
     */
    private val _addressFormState = MutableStateFlow(AddressViewState(false, emptyList(), false, null, null))
    val addressFormStateFlow: MutableStateFlow<AddressViewState> = _addressFormState

    /** The form state as the address screen's callbacks update it. */
    val addressFormState: MutableStateFlow<AddressViewState> get() = _addressFormState

    /** The stored session the form is prefilled from (the signed-in customer's addresses). */
    val sharedPreferences: VennSharedPreferences get() = vennSharedPreferences
    var selectedAddressId: String = ""

    // Sets the input of the field of the given type and clears the errors of all fields
    fun updateAddressType(input: String, type: AddressField) {
        // update re-runs the lambda if another writer changed the state, so concurrent edits are
        // not lost.
        _addressFormState.update { state ->
            state.copy(
                addressInputData = state.addressInputData.map {
                    if (it.type == type) {
                        it.copy(errorMessage = "", value = input, isValid = true)
                    } else {
                        // Fields of other types keep their selection but are also reset to valid.
                        it.copy(errorMessage = "", isValid = true)
                    }
                },
            )
        }
    }
}
