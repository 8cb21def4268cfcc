package app.ui4

import java.time.LocalDate

/** The booking form's request as the booking screen reads it: the booking state [Ready] (its note and loading flag). */
typealias Request = Ready

/** Whether the booking request is on its way to the backend. */
val Ready.isLoading: Boolean get() = loading

/** The day the booking screen has selected. */
data class CalendarDay(val date: LocalDate)

/** The booking screen's selected day. */
typealias DateSelection = CalendarDay
