/*
 * Shows a short, fixed error toast with the view model's Application context and returns it;
 * BookAppointmentJob calls it on the main dispatcher.
 */
package app.ui4

import android.app.Application
import android.widget.Toast
import com.dorravex.android.ui.CalendarViewModel

class CalendarErrorToastJob(private val viewModel: CalendarViewModel) {

    suspend operator fun invoke(): Toast {
        val applicationContext = viewModel.getApplication<Application>()
        return Toast.makeText(
            applicationContext,
            "Something went wrong, please try again",
            Toast.LENGTH_SHORT
        ).apply { show() }
    }
}
