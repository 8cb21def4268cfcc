/*
 * Reloads the calendar for the view model's currently selected date, passing the refresh and
 * silent flags through.
 */
package app.ui4

import com.dorravex.android.ui.CalendarViewModel

suspend fun CalendarRefreshCoroutine(
    viewModel: CalendarViewModel,
    refresh: Boolean,
    silent: Boolean,
) {
    val selectedDate = viewModel.selectedDate
    viewModel.loadCalendar(selectedDate, refresh, silent)
}
