package app.network2

import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

/** The customer's billing and shipping addresses, saved together. */
@Serializable
data class SaveAddressesRequest(
    val billingAddress: Address = Address(),
    val shippingAddress: Address = Address(),
)
