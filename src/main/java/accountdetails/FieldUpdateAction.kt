package accountdetails

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class FieldUpdateAction(private val viewModel: AccountDetailsViewModel, private val kind: Int) :
    (String) -> Unit {
    override fun invoke(text: String) {
        // Kind 0 and any unknown kind write the last name; kinds 1 and 2 write the first name.
        when (kind) {
            0 -> viewModel.updateLastName(text)
            1 -> viewModel.updateFirstName(text)
            2 -> viewModel.updateFirstName(text)
            else -> viewModel.updateLastName(text)
        }
    }
}
