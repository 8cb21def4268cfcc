/*
 * Validates the phone number held by a PhoneNumberView and reports the outcome to the view model,
 * with branch selecting the rule.
 */
package accountdetails

import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class PhoneNumberCheck(val view: PhoneNumberView, val model: AccountDetailsViewModel, val branch: Int): () -> Unit {
    override fun invoke() = checkPhoneNumber()

    fun checkPhoneNumber() {
        when (branch) {
            // Branch 0 requires a valid number before calling updateErrors(false). An invalid
            // number leaves the view model untouched.
            0 -> {
                if (view.validatePhoneNumber()) {
                    model.updateErrors(false)
                }
            }
            else -> {
                // An empty phone number is allowed: clear any previous error and save
                if (view.phoneNumber == "") {
                    (view.binding.secondaryView as TextInputLayout).error = null
                    model.updateErrors(true)
                } else {
                    // A non-empty number reaches updateErrors(true) only if validatePhoneNumber
                    // returns true. Otherwise nothing is called.
                    if (view.validatePhoneNumber()) {
                        model.updateErrors(true)
                    }
                }
            }
        }
    }
}
