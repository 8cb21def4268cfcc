/*
 * Runs after login to decide whether the customer record must be fetched with the given
 * credentials, logs the decision, and then emits a ShopifyGraphCallState on the view model's event
 * channel.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.config.ScreenConfigurations
import app.di.InfoConfigRepository2
import timber.log.Timber

suspend fun runCustomerFetch(viewModel: LoginViewModel, email: String, password: String) {
    val config = viewModel.vennConfig as InfoConfigRepository2
    // The fetch is skipped only when all three settings say no: account not required, profileV2
    // off, and no Profile screen configured.
    if (!config.infoConfig.accountRequired &&
        !config.infoConfig.profileV2 &&
        !config.infoConfig.screenConfigurations.containsKey(ScreenConfigurations.Profile)) {
        Timber.e("Account is not required - not fetching customer record")
    } else {
        Timber.e("Account is required - fetching customer record")
        viewModel.customerService.fetchCustomer(email, password)
    }
    viewModel.eventChannel.emit(ShopifyGraphCallState(1, true, null))
}
