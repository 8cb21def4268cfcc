package app.account

import com.dorravex.model.theme.account.Address

/**
 * Passes the id of [address] to [callback], if the address has an id.
 */
internal class AddressSelectAction(
    private val address: Address,
    private val callback: (String) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // An address with a null id does nothing, so callback never receives null.
        address.id?.let { addressId ->
            callback(addressId)
        }
    }
}
