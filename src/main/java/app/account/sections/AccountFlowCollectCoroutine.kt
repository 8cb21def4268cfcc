/*
 * Collects a flow whose body calls emitCustomerOnInit with the view model's customerRepository.
 * Each successful CustomerUpdate has its customer, even a null one, stored on the view model, and
 * a null customer also triggers resetUserData. Unsuccessful updates are ignored.
 */
package app.account.sections

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlinx.coroutines.flow.flow

suspend fun collectAccountFlow(viewModel: AccountScreenViewModel) {
    flow { emitCustomerOnInit(viewModel.customerRepository) }.collect { customerUpdate: CustomerUpdate ->
        if (customerUpdate.success.not()) {
            return@collect
        }
        val customer = customerUpdate.customer
        viewModel.customer = customer
        // This runs after the assignment, so the view model already holds null when the reset
        // starts.
        if (customer == null) {
            viewModel.resetUserData()
        }
    }
}
