/*
 * Starts a calendar refresh on the view model's scope using the IO dispatcher. It passes whether
 * start-date selection applies and the inverse of the deselected flag as the active state, so the
 * refresh outlives the caller but ends when the view model is cleared.
 */
package app.ui4

import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.launch

private class ToggleCalendarAction(
    private val viewModel: CalendarViewModel,
    private val isStartDateSelection: Boolean,
    private val isDateDeselected: Boolean
) : () -> Unit {
    override fun invoke() {
        val active = !isDateDeselected
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            app.ui4.CalendarRefreshCoroutine(viewModel, isStartDateSelection, active)
        }
    }
}
