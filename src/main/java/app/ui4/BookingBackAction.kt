/*
 * A no-argument click handler that acts on the booking activity by code: 0 and 1 press back, 2
 * resets its booking state to Ready, and any other code finishes it with its exit transition.
 */
package app.ui4

import com.dorravex.android.ui.BookingActivity

class BookingBackAction(
    val activity: BookingActivity,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        perform()
    }

    fun perform() {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            2 -> {
                activity.calendarViewModel
                    .bookingState
                    .value = Ready()
            }

            else -> activity.finishAfterTransition()
        }
    }
}
