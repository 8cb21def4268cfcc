/*
 * Returns a suspend block that pulls the customerCreate result out of a create-account response's
 * mutation data. When that result carries customerUserErrors, the block emits them to the view
 * model's event channel, then clears isSignUpLoading.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import storefront.CustomerCreateResult
import storefront.LoginSource
import storefront.MutationData
import storefront.SuccessResponse

// Publishes the customer errors of a create-account response, then clears the loading flag
fun accountErrors(createAccountResult: LoginSource, viewModel: LoginViewModel): suspend (CoroutineScope) -> Unit = {
    val customerSource = (createAccountResult as SuccessResponse).response.data as MutationData?
    if (customerSource != null) {
        // A null data payload, customerCreate field or error list skips only the emit; the loading
        // flag below is still cleared.
        val customerCreate = customerSource.fieldValue("customerCreate") as CustomerCreateResult?
        if (customerCreate != null) {
            val errors = customerCreate.fieldValue("customerUserErrors") as List<*>?
            if (errors != null) {
                // The list is wrapped as is, so an empty but non-null list still emits a state.
                viewModel.eventChannel.emit(ShopifyGraphCallState(3, false, CustomerUserError(errors)))
            }
        }
    }
    viewModel.mutableUiState.update { it.copy(isSignUpLoading = false) }
}
