/*
 * Completion callback that pushes the pending reminders into the calendar view model. When a
 * stored customer with an id exists, it also uploads the day's log on the IO dispatcher. Both
 * values are read from Ref holders when the callback runs, so they must be filled before then.
 */
package app.ui4

import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.Customer
import com.dorravex.model.config.DailyLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import preferences.VennSharedPreferencesImpl

class CalendarLogSyncCallback(
    private val viewModel: CalendarViewModel,
    private val reminders: Ref.ObjectRef<*>,
    private val dailyLog: Ref.ObjectRef<*>,
    // Every kind behaves the same
    private val kind: Int,
) : (Throwable?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun handle(error: Throwable?) {
        // The cast is unchecked, so any list held by the Ref passes through, and a non-list value
        // throws ClassCastException.
        viewModel.updateReminders(reminders.element as List<Nothing>)
        val customerDict: Customer? = (viewModel.preferences as VennSharedPreferencesImpl).getCustomer()
        if (customerDict != null && customerDict.id != null) {
            // The log is cast only after the customer check, so it is needed only when an upload
            // follows.
            val log = dailyLog.element as DailyLog
            // Upload the day's log for the signed-in customer in the background
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The upload checks the customer again itself and logs rather than throws on
                // failure.
                DailyLogUploadCoroutine(viewModel, log)
            }
        }
    }

    override fun invoke(error: Throwable?) {
        handle(error)
    }
}
