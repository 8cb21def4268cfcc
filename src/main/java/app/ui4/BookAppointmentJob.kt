/*
 * Books an appointment through the calendar view model's API and moves the shared booking state
 * on. It reads the selected date and the Ready state's note, sends them with the contact fields,
 * then sets booking state to EmptyNavigation on success or clears Ready's loading flag otherwise.
 * A thrown exception also clears loading, then shows the error toast on the main dispatcher.
 */
package app.ui4

import com.dorravex.android.ui.BookingState
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.api.AppointmentBookingRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookAppointmentJob(
    private val viewModel: CalendarViewModel,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val comment: String,
) {

    suspend operator fun invoke() {
        // bookingState is expected to hold Ready here, since the note and every later copy cast
        // it.
        try {
            val response =
                viewModel.vennEndpoint.api
                    .bookAppointment(
                        AppointmentBookingRequestModel(
                            email,
                            viewModel.calendarState.value.selectedDate.toString(),
                            name,
                            phone,
                            (viewModel.bookingState.value as Ready).note,
                            comment
                        )
                    )

            if (response.isSuccessful) {
                viewModel.bookingState.value = EmptyNavigation.INSTANCE
            } else {
                viewModel.bookingState.value =
                    (viewModel.bookingState.value as Ready).copy(loading = false)
            }
        } catch (e: Exception) {
            viewModel.bookingState.value =
                (viewModel.bookingState.value as Ready).copy(loading = false)

            withContext(Dispatchers.Main) {
                CalendarErrorToastJob(viewModel)()
            }
        }
    }
}
