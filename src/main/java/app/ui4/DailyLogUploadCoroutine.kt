/*
 * Posts a daily log to the API under the stored customer's id. It returns quietly when no customer
 * or id is stored, and it logs any exception instead of rethrowing it.
 */
package app.ui4

import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.DailyLogBody
import preferences.VennSharedPreferencesImpl
import timber.log.Timber

suspend fun DailyLogUploadCoroutine(
    viewModel: CalendarViewModel,
    dailyLog: DailyLog,
) {
    try {
        val customerDict = (viewModel.preferences as VennSharedPreferencesImpl).getCustomer()
        if (customerDict == null) return
        val id = customerDict.id
        if (id == null) return
        val endpoint = viewModel.vennEndpoint
        val body = DailyLogBody(dailyLog)
        endpoint.api.postDailyLog(body, id)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
