/*
 * Refreshes the customer session through the email view model's repository.
 */
package app.login

import com.dorravex.android.ui.login.LoginEmailViewModel

suspend fun LoginEmailViewModel.emailRefresh() {
    customerRepository.refreshSession()
}
