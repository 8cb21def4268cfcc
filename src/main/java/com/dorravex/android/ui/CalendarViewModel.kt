/*
 * Holds the calendar and booking state for the Compose screens and schedules the calendar reminder
 * workers. On construction it enqueues two unique periodic workers, loads the stored daily logs
 * through CalendarLogsLoader and syncs them in the background with CalendarLogSyncJob. Screens
 * read calendarState and bookingState and change them through selectDate, updateNote and
 * loadCalendar. BookingActivity sets isFutureAllowed, which gates both selectDate and
 * canShowPreviousMonth.
 */
package com.dorravex.android.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dorravex.android.ui.product.CalendarDoseReminderWorker
import com.dorravex.android.ui.product.CalendarLogReminderWorker
import com.dorravex.model.config.DailyLog
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.network2.VennApiClient
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui4.CalendarState
import app.ui4.CalendarLogSyncJob
import app.ui4.CalendarLogsLoader
import app.ui4.SetCalendarItems
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CalendarViewModel @Inject constructor(
    application: Application,
    val preferences: VennSharedPreferences,
    val vennConfig: VennConfig,
    val vennEndpoint: VennApiClient
) : AndroidViewModel(application) {

    val calendarState = mutableStateOf(CalendarState())

    /**
     * Starts as Ready, which is the only state updateNote's cast accepts.
     */
    val bookingState = mutableStateOf<BookingState>(app.ui4.Ready())

    /**
     * Fixed when the view model is built, so it does not roll over at midnight while the view
     * model lives.
     */
    val today = LocalDate.now()
    var isFutureAllowed: Boolean = false

    init {
        val workManager = WorkManager.getInstance(getApplication<Application>())
        // With KEEP, an existing "CalendarWorker" schedule is left as it is and this request is
        // dropped, so the initial delay applies only on the first enqueue.
        workManager.enqueueUniquePeriodicWork(
            "CalendarWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<CalendarLogReminderWorker>(24, TimeUnit.HOURS)
                .setInitialDelay(
                    // execute date worker 1 day after the current date at 12pm
                    Duration.between(
                        LocalDateTime.now(),
                        LocalDateTime.now().plusDays(1).withHour(12)
                    )
                )
                .build()
        )

        workManager.enqueueUniquePeriodicWork(
            "CalendarDoseWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<CalendarDoseReminderWorker>(12, TimeUnit.HOURS)
                .setInitialDelay(
                    // execute date worker 1 day after the current date at 7am
                    Duration.between(
                        LocalDateTime.now(),
                        LocalDateTime.now().plusDays(1).withHour(7)
                    )
                )
                .build()
        )

        // viewModelScope defaults to the main dispatcher, so the loader starts on the main thread
        // while the sync runs on IO.
        viewModelScope.launch {
            CalendarLogsLoader(this@CalendarViewModel)(this)
        }
        viewModelScope.launch(Dispatchers.IO) {
            CalendarLogSyncJob(this@CalendarViewModel).run()
        }
    }

    /**
     * canShowPreviousMonth reads this field, while selectDate writes calendarState.selectedDate
     * and leaves this field unchanged.
     */
    var selectedDate: LocalDate = LocalDate.now()

    /**
     * Shows the month of [date] (today's when null) with the stored daily logs; [refresh] first syncs
     * the logs with the backend (CalendarLogSyncJob). [silent]: the sync reports a failure only to the
     * log, so nothing is shown either way.
     */
    suspend fun loadCalendar(date: LocalDate?, refresh: Boolean, silent: Boolean) {
        if (refresh) CalendarLogSyncJob(this).run()
        // A null date shows the month of the fixed today.
        calendarState.value = calendarState.value.copy(calendar = date ?: today, dailyLogs = preferences.getDailyLogs())
    }

    fun canShowPreviousMonth(): Boolean {
        // The month check ignores the year. For example, if today is in month 3 and selectedDate
        // is in month 5 of the previous year, 5 < 3 is false but the year check is true, so the
        // result is true.
        return selectedDate.monthValue < today.monthValue ||
                selectedDate.year < today.year ||
                isFutureAllowed
    }

    suspend fun updateDailyLog(selectedDate: LocalDate, isYes: Boolean, isChecked: Boolean) {
        var dailyLogs: List<DailyLog> = preferences.getDailyLogs()
        // The two flags record the answer: checked yes gives (true, false), checked no gives
        // (false, true), and unchecked gives (false, false).
        var dailyLog = DailyLog(selectedDate.toString(), isYes && isChecked, !isYes && isChecked, 0)
        var exists = false
        // Reuse the log already stored for this date, if any
        val savedLog = dailyLogs.firstOrNull { it.date == selectedDate.toString() }
        if (savedLog != null) {
            dailyLog = savedLog
            exists = true
        }
        viewModelScope.launch(Dispatchers.IO) {
        }.invokeOnCompletion {
        }
    }

    fun selectDate(date: LocalDate) {
        // Past dates are ignored, and all dates are ignored while isFutureAllowed is false. The
        // check uses the live date, not today.
        if (isFutureAllowed && date >= LocalDate.now()) {
            calendarState.value = calendarState.value.copy(selectedDate = date)
        }
    }

    fun updateNote(note: String?) {
        // Throws ClassCastException if bookingState holds anything other than Ready, for example
        // the AppointmentsState that BookingActivity sets before loading.
        bookingState.value = (bookingState.value as app.ui4.Ready).copy(note = note)
    }

    fun updateReminders(reminders: List<DailyLog>?) {
        // Runs on the main dispatcher and passes this coroutine's continuation to
        // SetCalendarItems; a null list is passed through unchanged.
        viewModelScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { SetCalendarItems(this@CalendarViewModel, reminders, null).invoke(this, it) }
        }
    }
}
