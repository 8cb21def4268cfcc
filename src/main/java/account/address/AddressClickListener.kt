/*
 * Handles both click actions of the address screen, chosen by mode: mode 0 navigates back, and any
 * other mode validates the forms and, if they pass, saves billing and shipping addresses in one
 * request. The owning fragment supplies the binding, router, customer service and disposables. The
 * request's outcome goes to SaveAddressCallback, mode 0 on success and mode 1 on error, and both
 * modes clear the loading state this click sets.
 */
package account.address

import android.view.View
import android.widget.Switch
import app.network2.SaveAddressesRequest
import app.product.ui.AppUtils
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView

class AddressClickListener(
    private val owner: AddressFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> owner.router.goBack()
            else -> {
                val billingShippingAddressView = owner.binding.contentLayout as BillingShippingAddressView
                // The billing form is always validated; the shipping form is checked only when the
                // switch is off, because with it on the shipping form is disabled.
                var isValid = (billingShippingAddressView.binding.billingAddressView as AddressView).validateRequiredFields()
                if (!(billingShippingAddressView.binding.shippingSwitch as Switch).isChecked) {
                    // Both forms are validated so that each one shows its own errors
                    val isShippingValid = (billingShippingAddressView.binding.shippingAddressView as AddressView).validateRequiredFields()
                    isValid = isValid && isShippingValid
                }
                if (isValid) {
                    // Loading starts before the request is built; it is cleared only by
                    // SaveAddressCallback, so a failing request still stops the spinner.
                    owner.binding.actionButton.setIsLoadingSafely(true)
                    val customerService = owner.customerService
                    val billingAddress = (owner.binding.contentLayout as BillingShippingAddressView).billingAddress
                    val shippingAddress = (owner.binding.contentLayout as BillingShippingAddressView).shippingAddress
                    val vennEndpoint = customerService.vennEndpoint
                    // doOnSuccess passes the returned customer to updateCustomer before the
                    // success callback runs; map to Unit drops that value, since the callback does
                    // not use it.
                    val saveAddress = vennEndpoint.api.saveAddresses(
                        SaveAddressesRequest(
                            billingAddress = billingAddress,
                            shippingAddress = shippingAddress
                        )
                    ).doOnSuccess { customerService.updateCustomer(it) }
                        .map { Unit }
                    val subscribe = AppUtils.applySchedulers(saveAddress).subscribe(
                        SaveAddressCallback(owner, 0),
                        SaveAddressCallback(owner, 1)
                    )
                    // The subscription is held in the fragment's disposables rather than left
                    // unreferenced.
                    owner.disposables.add(subscribe)
                }
            }
        }
    }
}
