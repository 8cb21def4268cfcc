package app.ui4

import java.time.LocalDate

/**
 * Defaults are taken when the object is built. The selected date is a week ahead, so an object
 * made on the 1st gets the 8th.
 */
data class CalendarState( val calendar: LocalDate = LocalDate.now(),
    val selectedDate: LocalDate = LocalDate.now().plusDays(7), val dailyLogs: List<*> = listOf<Any?>(),
    val logDoses: Boolean = true)
