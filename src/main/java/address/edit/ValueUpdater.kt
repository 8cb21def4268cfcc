/*
 * Function object given to the address screen as its value-change callback; it forwards each
 * edited value and field type to the view model.
 */
package address.edit

import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel

// Bound reference to AddOrEditAddressViewModel.updateValue.
internal class ValueUpdater(
    private val model: AddOrEditAddressViewModel,
    private val type: Int
) : (String, AddressInputType) -> Unit {

    override fun invoke(value: String, fieldType: AddressInputType) {
        model.updateAddressType(value, fieldType)
    }
}
