/*
 * Signs the stored customer out through the API, then locally through the view model; with no
 * customer or id nothing runs, callback included.
 */
package app.account.sections

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel

suspend fun logout(viewModel: AccountScreenViewModel, callback: () -> Unit) {


    viewModel.pref.getCustomer()?.let {
        val id = it.id
        if (id != null) {
            viewModel.interactor.api.logoutCustomer(id)
            viewModel.logout(callback)
        }
    }

}
