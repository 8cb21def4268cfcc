/*
 * Suspending task that replaces the model's calendar state with a new CalendarState holding the
 * stored daily logs, so every other field takes its default.
 */
package app.ui4

import app.prefs.PreferenceStore
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.CoroutineScope

class CalendarLogsLoader(private val model: CalendarViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        model.calendarState.value = CalendarState(
            dailyLogs = (model.preferences as PreferenceStore).getDailyLogs())
    }
}
