package app.ui4

import java.time.LocalDate

/**
 * Defaults are taken when the object is built. The selected date is that day, so an object
 * made on the 1st gets the 1st.
 */
data class CalendarState( val calendar: LocalDate = LocalDate.now(),
    val selectedDate: LocalDate = LocalDate.now(), val dailyLogs: List<*> = listOf<Any?>(),
    val logDoses: Boolean = true)
