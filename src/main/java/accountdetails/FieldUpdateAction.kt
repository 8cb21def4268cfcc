/*
 * Text-change callback that routes input to the view model. Kind 1 or 2 updates the first name;
 * kind 0 or any other value updates the last name.
 */
package accountdetails

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class FieldUpdateAction(private val viewModel: AccountDetailsViewModel, private val kind: Int) :
    (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> viewModel.onLastNameChanged(text)
            1 -> viewModel.onFirstNameChanged(text)
            2 -> viewModel.onFirstNameChanged(text)
            else -> viewModel.onLastNameChanged(text)
        }
    }
}
