/*
 * Hosts the Compose booking screen and forwards its input to CalendarViewModel, whose bookingState
 * holds the booking form. On create it enables future dates and, unless the launching intent says
 * appointments are already loaded, puts an empty AppointmentsState in place and starts
 * LoadAppointmentsJob on the IO dispatcher. requestAppointment sends the form through
 * BookAppointmentJob only while the state is Ready, after marking it as loading.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.product2.ButtonLinker
import app.product2.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui4.AppointmentsState
import app.ui4.HiltActivityBase
import app.ui4.BookAppointmentJob
import app.ui4.LoadAppointmentsJob
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui4.Ready
import androidx.compose.ui.focus.FocusState
import com.dorravex.model.theme.booking.Choice

@AndroidEntryPoint
class BookingActivity : HiltActivityBase(0) {

    companion object {
        /**
         * The activity argument is not used. No locale is passed, so the weekday and month names
         * follow the default locale, and the day is padded to two digits.
         */
        fun formatDate(activity: BookingActivity, date: LocalDate): String {
            return date.format(DateTimeFormatter.ofPattern("eee, MMM dd"))
        }
    }

    val viewModel: CalendarViewModel by viewModels()
    /**
     * If the extra is missing, the value is null; if the extra is not a Boolean, the cast throws
     * ClassCastException.
     */
    private val isDataLoaded = lazy { intent.extras?.get("APPOINTMENTS") as Boolean? }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The booking screen offers days from a week ahead.
        viewModel.isFutureAllowed = true
        // Both null and false start the load; only an explicit true skips it.
        if (isDataLoaded.value != true) {
            val model = viewModel
            model.bookingState.value = AppointmentsState(true, emptyList(), emptyList())
            model.viewModelScope.launch(Dispatchers.IO) {
                // Hands this coroutine's continuation to the job, so the launched coroutine
                // finishes only when the job completes.
                suspendCoroutineUninterceptedOrReturn<Any?> { LoadAppointmentsJob(model, null).invoke(this, it) }
            }
        }
        setContentView(ComposeView(this).apply {
            setContent {
                BookingScaffold { vennConfig.locale }
            }
        })
    }

    /** The app config as the booking screen reads it. */
    val configRepository: VennConfig get() = vennConfig

    val calendarViewModel: CalendarViewModel get() = viewModel

    fun selectDate(date: LocalDate) = viewModel.selectDate(date)

    fun updateNote(note: String) = viewModel.updateNote(note)

    /** The note's field shows a placeholder until it is first focused; then it starts empty. */
    fun onNoteFocusChanged(state: FocusState, note: String?) {
        if (state.isFocused && note == null) viewModel.updateNote("")
    }

    /** Sends the booking form (the selected day, store, time of day, duration and meeting type) to the backend. */
    fun requestAppointment(duration: String?, storeId: String?, timeOfDay: String?, choice: Choice?) {
        // Any state other than Ready returns without sending anything.
        val request = viewModel.bookingState.value as? Ready ?: return
        viewModel.bookingState.value = request.copy(loading = true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Null fields are sent as empty strings, and the chosen meeting type is sent as its
            // label text.
            BookAppointmentJob(viewModel, duration ?: "", storeId ?: "", timeOfDay ?: "", choice?.labelText ?: "")()
        }
    }
}
