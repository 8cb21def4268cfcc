/*
 * Receives the outcome of the account details requests. The action is fixed at construction, so
 * one class serves as both the success and the error consumer of a single subscription.
 */
package app.accountdetails

import android.widget.Toast
import com.dorravex.kaiia.R
import injection.ViewUtils
import timber.log.Timber
import app.reactive.ResultConsumer

/**
 * Result handler of the account details screen: 0 shows the password reset result,
 * 1 reports a successful save, any other action reports an error.
 */
class AccountDetailsResultConsumer(
    val fragment: AccountDetailsFragment,
    val clickAction: Int
) : ResultConsumer {
    /**
     * The result is used only in the error branch, where it must be a Throwable or the cast throws
     * ClassCastException.
     */
    override fun accept(result: Any) {
        when (clickAction) {
            0 -> {
                ViewUtils.showMessageDialog(
                    fragment,
                    R.string.reset_password,
                    R.string.reset_password_result
                )
            }

            1 -> {
                // The save button's loading state is reset here and in the error branch; action 0
                // leaves it alone.
                fragment.binding.saveButton.setIsLoadingSafely(false)
                Toast.makeText(
                    fragment.context,
                    R.string.account_details_saved_success,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                Timber.e(result as Throwable)
                fragment.binding.saveButton.setIsLoadingSafely(false)
                ViewUtils.showMessageDialog(fragment, R.string.error, R.string.generic_error_occurred)
            }
        }
    }
}
