/*
 * Updates the wellbeing score stored for a date, or appends newLog when that date has no entry,
 * then saves the whole list back.
 */
package app.ui4

import app.prefs.PreferenceStore
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.DailyLog
import java.time.LocalDate

suspend fun wellbeingScoreUpdate(self: CalendarViewModel, date: LocalDate, newLog: DailyLog, wellbeingScore: Int) {
            val me = self
            val prefsStore = me.preferences as PreferenceStore
            val logs = prefsStore.getDailyLogs()
            // Matching compares against LocalDate's ISO-8601 text, so stored dates must use that
            // format.
            val existingLog = logs.find { log -> log.date == date.toString() }

            val dailyLogs : MutableList<DailyLog>
            if (logs.isNullOrEmpty() || existingLog == null) {
                // No entry for this date yet: append the supplied log
                dailyLogs = logs.toMutableList()
                // wellbeingScore is not applied to the appended log.
                dailyLogs.add(newLog)
            } else {
                // Edits every entry with a matching date in place on the existing objects; newLog
                // is ignored on this path.
                dailyLogs = logs.map {
                    if (it.date == date.toString()) {
                        it.wellbeingScore = wellbeingScore
                    }
                    it
                }.toMutableList()
            }
            prefsStore.saveDailyLogs(dailyLogs)
        }
