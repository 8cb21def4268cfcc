/*
 * Saves the daily logs with newLog appended, after optionally setting the AM or PM dose flag on
 * every log whose date string equals the given date.
 */
package app.ui4

import app.prefs.PreferenceStore
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.DailyLog
import java.time.LocalDate

suspend fun dailyLogDoseUpdater(
    dailyLogCalendar: List<DailyLog>,
    reset: Boolean,
    viewModel: CalendarViewModel,
    date: LocalDate,
    isAm: Boolean,
    value: Boolean,
    newLog: DailyLog
) {
    val updatedDailyLogCalendar: List<DailyLog> = if (dailyLogCalendar.isNotEmpty() && reset) {
         // The map returns the same objects it mutates, so the matching entries in the caller's
         // list change too.
         dailyLogCalendar.map {
            if (it.date == date.toString()) {
                if (isAm) it.amDose = value else it.pmDose = value
            }
            it
        }
    } else {
        dailyLogCalendar
    }

    val virtualDailyLog = updatedDailyLogCalendar.toMutableList().apply {
            add(newLog)
        }

    (viewModel.preferences as PreferenceStore).saveDailyLogs(virtualDailyLog)
}
