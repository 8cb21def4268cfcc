/*
 * RxJava Consumer for BusinessRegistrationFragment. Index 0 takes a Pair of coordinates, stores
 * them on the fragment as doubles and refreshes the location text. Any other index treats the
 * value as an error: it logs the error, stops the submit button's loading state and shows a
 * generic error dialog.
 */
package app.settings2

import io.reactivex.rxjava3.functions.Consumer as ResultConsumer
import com.dorravex.kaiia.R
import com.dorravex.ui.views.VennButton
import injection.ViewUtils
import kotlin.Pair
import timber.log.Timber

class RegistrationResultConsumer(val fragment: BusinessRegistrationFragment, val index: Int) : ResultConsumer<Any> {
    override fun accept(obj: Any) {
        when (index) {
            0 -> {
                val (latitude, longitude) = obj as Pair<*, *>
                // Casting to Number accepts any boxed numeric type. For example, a Float 25.5f is
                // stored as 25.5.
                fragment.branchLatitude = (latitude as Number).toDouble()
                fragment.branchLongitude = (longitude as Number).toDouble()
                fragment.updateBranchLocationText()
            }
            else -> {
                val error = obj as Throwable
                Timber.e(error)
                (fragment.binding.submitButton as VennButton).setIsLoadingSafely(false)
                // The loading state is cleared before the dialog appears, so the user can submit
                // again after dismissing it.
                ViewUtils.showMessageDialog(fragment, R.string.error, R.string.generic_error_occurred)
            }
        }
    }
}
