/*
 * Zero-argument callback that calls viewModel.reset() each time it is invoked.
 */
package accountdetails

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class ResetAction(
    private val viewModel: AccountDetailsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
