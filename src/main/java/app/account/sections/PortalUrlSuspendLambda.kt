package app.account.sections

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel

suspend fun portalUrl(
    viewModel: AccountScreenViewModel,
    callback: (Boolean, String?) -> Unit,
) {
    // Any exception reports false with a fixed message instead of propagating.
    try {
        val customerId = viewModel.pref.getCustomer()?.id
        val response = customerId?.let {
            viewModel.interactor.fetchBanner(it)
        }
        if (response?.success == true) {
            val portalUrl = response.data.portalUrl
            callback(true, portalUrl)
        } else {
            // Without a stored customer id, the error passed on is null.
            callback(false, response?.error)
        }
    } catch (e: Exception) {
        callback(false, "Something went wrong")
    }
}
