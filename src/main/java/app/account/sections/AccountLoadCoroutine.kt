/*
 * Calls loginWithIdToken on customerRepository and then logoutCustomer on userDataResetter, in
 * sequence; the second starts only once the first suspend call returns.
 */
package app.account.sections

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel

suspend fun loadAccount(viewModel: AccountScreenViewModel) {
    viewModel.customerRepository.loginWithIdToken()
    viewModel.userDataResetter.logoutCustomer()
}
