/*
 * Handles the date picked in a DatePickerDialog in one of two modes, chosen by the constructor.
 * The first constructor formats the date for the date-of-birth signup field and passes it to the
 * change callback. The second stores a year-month-day string, clears the subscription state of the
 * fragment's view model and launches a refresh job with the new date.
 */
package app.login

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.outfit.EmptyModuleState
import app.outfit.PackedSubscription
import app.outfit.Ready
import app.outfit.subscriptionViewModel
import app.outfit.SubscriptionManagementFragment
import app.outfit.SubscriptionRefreshJob
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * primary and secondary hold different types in each mode and are cast back in onDateSet, so mode
 * must match them; only the two public constructors set it.
 */
class DatePickerListener private constructor(
    private val mode: Int,
    private val state: MutableState<Any?>,
    private val primary: Any,
    private val secondary: Any
) : DatePickerDialog.OnDateSetListener {

    constructor(
        locale: Locale,
        onValueChange: (SignupField, String) -> Unit,
        state: MutableState<Any?>
    ) : this(mode = 0, state = state, primary = locale, secondary = onValueChange)

    constructor(
        state: MutableState<Any?>,
        fragment: SubscriptionManagementFragment,
        item: PackedSubscription
    ) : this(mode = 1, state = state, primary = fragment, secondary = item)

    override fun onDateSet(
        picker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        when (mode) {
            0 -> {
                val locale = primary as Locale
                val onValueChange = secondary as (SignupField, String) -> Unit
                val state = this.state
                val instance = Calendar.getInstance(locale)
                // Calendar.set takes the zero-based month the picker gives, so no +1 is needed;
                // the formatter prints months from one and pads with zeros, so month index 2 and
                // day 5 give "05/03/" and the year.
                instance.set(year, month, dayOfMonth)
                val format = SimpleDateFormat("dd/MM/yyyy", locale)
                val string = format.format(instance.time)
                state.value = TextFieldValue(string)
                onValueChange.invoke(SignupField.DOB, string)
                return
            }

            else -> {
                val fragment = primary as SubscriptionManagementFragment
                val item = secondary as PackedSubscription
                // The picker gives months from zero, so one is added; nothing is padded, so month
                // index 0 and day 5 in year Y give "Y-1-5".
                val month = month + 1
                this.state.value = "$year-$month-$dayOfMonth"
                val viewModel = fragment.subscriptionViewModel()
                val itemId = item.subscription.subscriptionId.toString()
                val date = "$year-$month-$dayOfMonth"
                val subscriptionState = viewModel.subscriptionState
                val currentState = subscriptionState.value
                // Ready data, if any, is read before the state is reset, so the refresh job still
                // gets it; any other state passes null.
                val data = (currentState as? Ready)?.data
                // The view model's state is reset before the job is launched, so the UI leaves the
                // Ready state while the refresh runs.
                subscriptionState.value = EmptyModuleState.stateOnly
                viewModel.viewModelScope.launch {
                    SubscriptionRefreshJob(viewModel, itemId, date, data).refresh()
                }
            }
        }
    }
}
