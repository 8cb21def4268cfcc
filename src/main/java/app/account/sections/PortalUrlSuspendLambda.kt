/*
 * Fetches the stored customer's portal URL through the interactor and reports either true with the
 * URL or false with the response's error.
 */
package app.account.sections

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun portalUrl(
    viewModel: AccountScreenViewModel,
    callback: (Boolean, String?) -> Unit,
) {
    // Any exception other than cancellation reports false with a fixed message instead of propagating.
    try {
        // A missing customer or id leaves response null, so the callback receives false with a
        // null message.
        val customerId = viewModel.pref.getCustomer()?.id
        val response = customerId?.let {
            viewModel.interactor.fetchBanner(it)
        }
        if (response?.success == true) {
            val portalUrl = response.data.portalUrl
            callback(true, portalUrl)
        } else {
            callback(false, response?.error)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        callback(false, "Something went wrong")
    }
}
