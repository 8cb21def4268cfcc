/*
 * Defers one of two composables behind an untyped payload: kind 0 shows the month grid with
 * content as its date callback; any other kind shows a corner tag with content as its Modifier.
 */
package app.ui4

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal class ComposableWrapper(
    private val kind: Int,
    private val content: Any,
) {
    @Composable
    fun Render() {
        when (kind) {
            0 -> CalendarMonthGrid(onDateSelected = content as (LocalDate) -> Unit)
            else -> cornerTagComposables.CornerTag(modifier = content as androidx.compose.ui.Modifier)
        }
    }
}
