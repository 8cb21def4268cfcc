/*
 * Immutable snapshot of an address form's UI: loading flag, field inputs, default-address flag,
 * and nullable one-shot success and error events.
 */
package address.edit

import androidx.appcompat.app.OneShotEvent

data class AddressViewState(
    val isLoading: Boolean,
    val addressInputData: List<AddressFieldInputData>,
    val isSetAsDefault: Boolean,
    val onAddressSuccess: OneShotEvent?,
    val error: OneShotEvent?
) {
    /**
     * Prints the prefix ViewState, not AddressViewState.
     */
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, addressInputData=$addressInputData, isSetAsDefault=$isSetAsDefault, " +
            "onAddressSuccess=$onAddressSuccess, error=$error)"
}
