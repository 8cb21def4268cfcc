/*
 * On a checkout click, shows the checkout info prompt when the config has checkout info and
 * thirdUserInvited is false; otherwise starts checkout on the view model.
 */
package app.basket4

import androidx.compose.runtime.MutableState
import app.di.InfoConfigRepository2

    class CheckoutClickHandler(
    private val fragment: BasketFragment,
    private val thirdUserInvited: MutableState<Boolean>,
    private val showCheckoutInfo: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val checkoutInfo =
            (fragment.vennConfig as InfoConfigRepository2).getInfoConfig().checkoutInfo
        if (checkoutInfo != null && thirdUserInvited.value.not()) {
            showCheckoutInfo.value = true
        } else {
            fragment.viewModel.checkout()
        }
    }
}
