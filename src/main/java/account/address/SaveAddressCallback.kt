/*
 * Receives the save request's outcome. Mode 0 is success: it clears the button's loading state and
 * shows a short confirmation toast. Any other mode treats the item as a Throwable, logs it, clears
 * loading and shows a generic error alert.
 */
package account.address

import android.widget.Toast
import app.rx.ResultConsumer
import com.dorravex.kaiia.R
import injection.ViewUtils
import timber.log.Timber

class SaveAddressCallback(
    private val owner: AddressFragment,
    private val mode: Int
) : ResultConsumer {
    override fun accept(item: Any?) {
        when (mode) {
            0 -> {
                owner.binding.actionButton.setIsLoadingSafely(false)
                Toast.makeText(owner.context, R.string.addresses_saved_success, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val error = item as Throwable
                Timber.e(error)
                owner.binding.actionButton.setIsLoadingSafely(false)
                ViewUtils.showErrorAlert(owner, R.string.error, R.string.generic_error_occurred)
            }
        }
    }
}
