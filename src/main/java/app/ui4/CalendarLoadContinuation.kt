/*
 * Reloads the view model's calendar with a null argument and two false flags.
 */
package app.ui4

import com.dorravex.android.ui.CalendarViewModel

suspend fun calendarLoadContinuation(viewModel: CalendarViewModel) =
    viewModel.loadCalendar(null, false, false)
