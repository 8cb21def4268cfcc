/*
 * Click handler for the calendar screen whose id picks one action on the shared view model. Ids 0
 * and 1 switch dose logging on or off in calendarState. Id 2 moves model.calendar back one month
 * and then refreshes reminders. Any other id moves it forward one month and launches
 * CalendarMonthLoader in the model's scope.
 */
package app.ui4

import cells.ProductCellComposables
import com.dorravex.android.ui.CalendarViewModel

class CalendarNavLambda(private val model: CalendarViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val calendarState = model.calendarState
                // copy keeps the date, selection and logs and changes only the dose-logging flag.
                calendarState.value = (calendarState.value as CalendarState).copy(logDoses = true)
            }

            1 -> {
                val calendarState = model.calendarState
                calendarState.value = (calendarState.value as CalendarState).copy(logDoses = false)
            }

            2 -> {
                model.today.lengthOfMonth()
                // withMonth keeps the day unless the new month is shorter, so the 31st of March
                // becomes the last day of February.
                if (model.calendar.monthValue > 1) {
                    model.calendar = model.calendar.withMonth(model.calendar.monthValue - 1)
                } else {
                    // January wraps to the 1st of December a year earlier, whatever the day was.
                    if (model.calendar.monthValue == 1) {
                        model.calendar = model.calendar
                            .withYear(model.calendar.year - 1)
                            .withMonth(12)
                            .withDayOfMonth(1)
                    }
                }
                model.updateReminders(null)
            }

            else -> {
                val canShowPreviousMonth = model.canShowPreviousMonth()
                if (canShowPreviousMonth) {
                    val monthValue = model.calendar.monthValue
                    val today = model.today
                    // This reduces to month below 12 and either future months allowed, a year
                    // other than today's, or a month before today's; for example, April with today
                    // in May steps to May, but May does not.
                    if (monthValue < today.monthValue && model.calendar.year == today.year
                        || model.isFutureAllowed && model.calendar.monthValue < 12
                        || model.calendar.monthValue < 12 && (model.calendar.year != today.year
                                || model.isFutureAllowed)
                    ) {
                        model.calendar = model.calendar.withMonth(model.calendar.monthValue + 1)
                    } else {
                        // December rolls over only for a past year or when future months are
                        // allowed; January has 31 days, so the kept day always fits.
                        if ((model.calendar.year < today.year || model.isFutureAllowed) && model.calendar.monthValue == 12) {
                            var date = model.calendar
                                .withYear(model.calendar.year + 1)
                                .withMonth(1)
                            if (model.calendar.month != today.month) {
                                date = date.withDayOfMonth(1)
                            }
                            model.calendar = date
                        }
                    }

                    // The month reload runs after every forward attempt that passes the check
                    // above, even when the date was left unchanged.
                    kotlinx.coroutines.e0_2.r2(ProductCellComposables.scopeOf(model), null, 0, CalendarMonthLoader(model, null), 3)
                }
            }
        }
    }
}
