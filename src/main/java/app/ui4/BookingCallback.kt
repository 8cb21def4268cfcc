/*
 * Routes one callback shape to two calendar updates: mode 0 selects a date on the activity's view
 * model, and any other mode updates the note text.
 */
package app.ui4

import com.dorravex.android.ui.BookingActivity
import java.time.LocalDate

internal class BookingCallback(
    private val activity: BookingActivity,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // A value of the wrong type for the mode throws ClassCastException here.
                val it = value as LocalDate
                activity.calendarViewModel.selectDate(it)
            }
            else -> {
                val it = value as String
                activity.calendarViewModel.updateNote(it)
            }
        }
    }
}
