/*
 * Syncs the signed-in customer's daily logs with the server, then refreshes reminders from the
 * locally stored logs. Any exception is logged and swallowed, which also skips the reminder
 * update.
 */
package app.ui4

import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.DailyLogBody
import timber.log.Timber

class CalendarLogSyncJob(private val viewModel: CalendarViewModel) {

    suspend fun run() {
        try {
            val prefs = viewModel.preferences

            val customer = prefs.getCustomer() ?: return
            // With no stored customer or customer id, the job returns before any network call and
            // leaves the reminders unchanged.
            val customerId = customer.id ?: return

            val remoteLogs = viewModel.vennEndpoint.api.getDailyLogs(customerId)
            val localLogs = prefs.getDailyLogs()

            // This compares counts only. For example, remote 3 against local 3 overwrites the
            // local copy with the remote logs. Local 5 against remote 3 posts only the local
            // entries that are not equal to any remote entry and leaves local storage as it is.
            if (remoteLogs.size >= localLogs.size) {
                prefs.saveDailyLogs(remoteLogs)
            } else {
                // Upload the local logs the server does not have yet
                val remoteSet = remoteLogs.toSet()
                val missing = localLogs.filterNot { it in remoteSet }
                missing.forEach { log ->
                    viewModel.vennEndpoint.api.postDailyLog(DailyLogBody(log), customerId)
                }
            }

            // Preferences are read again here so that logs saved in the first branch are used.
            viewModel.updateReminders(prefs.getDailyLogs())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
