/*
 * Draws a month grid for CalendarViewModel's calendar state and writes the user's choices back to
 * the view model. Stepping months copies the state with a new month, tapping a day calls
 * selectDate, and the AM and PM boxes launch updateDailyLog in a coroutine scope tied to the
 * composition. Daily logs are matched to days by comparing their date string with
 * LocalDate.toString (ISO form). DayCell fills each grid cell, and DoseRow draws one labelled
 * checkbox.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.config.DailyLog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * The treatment calendar: the month of the calendar state with a step back (allowed while
 * canShowPreviousMonth holds) and forward, the days of that month, logged days marked, and for the
 * selected day the morning and evening dose boxes, which update the daily log.
 */
@Composable
fun CalendarComposable(viewModel: CalendarViewModel) {
    // The state is read once per composition; the arrows write a copy with only the calendar month
    // changed.
    val state = viewModel.calendarState.value
    val month = state.calendar.withDayOfMonth(1)
    // Only DailyLog entries are kept; other items in dailyLogs are ignored.
    val logs = state.dailyLogs.filterIsInstance<DailyLog>()
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Back is allowed whenever the view model permits earlier months, and always while the
            // shown month is after the current one; forward likewise needs isFutureAllowed or a
            // month before the current one.
            TextButton(
                enabled = viewModel.canShowPreviousMonth() || month > viewModel.today.withDayOfMonth(1),
                onClick = { viewModel.calendarState.value = state.copy(calendar = month.minusMonths(1)) }
            ) { Text("<") }
            Text(
                month.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                modifier = Modifier.weight(1f)
            )
            TextButton(
                enabled = viewModel.isFutureAllowed || month < viewModel.today.withDayOfMonth(1),
                onClick = { viewModel.calendarState.value = state.copy(calendar = month.plusMonths(1)) }
            ) { Text(">") }
        }
        // Weeks start on Monday; the first row is padded up to the month's first weekday.
        val lead = month.dayOfWeek.value - 1
        val days = month.lengthOfMonth()
        // Example: a month starting on a Wednesday has lead 2 (value 3 minus 1), so its grid opens
        // with two empty cells.
        val cells = List(lead) { null } + (1..days).map { month.withDayOfMonth(it) }
        cells.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                week.forEach { date -> DayCell(date, state.selectedDate, logs, Modifier.weight(1f)) { viewModel.selectDate(it) } }
                // Pads a short last week: a 31-day month starting on Sunday has 6 + 31 = 37 cells,
                // leaving a last row of 2 days plus 5 empty boxes.
                repeat(7 - week.size) { Box(Modifier.weight(1f)) }
            }
        }
        val selected = state.selectedDate
        val log = logs.firstOrNull { it.date == selected.toString() }
        Text(selected.format(DateTimeFormatter.ofPattern("EEEE d MMMM")), modifier = Modifier.padding(top = 16.dp))
        if (state.logDoses) {
            // The same day and checked value go to updateDailyLog with true from the AM row and
            // false from the PM row; a day with no log shows both boxes unchecked.
            DoseRow("AM", log?.amDose == true) { checked -> scope.launch { viewModel.updateDailyLog(selected, true, checked) } }
            DoseRow("PM", log?.pmDose == true) { checked -> scope.launch { viewModel.updateDailyLog(selected, false, checked) } }
        }
    }
}

@Composable
private fun DayCell(date: LocalDate?, selected: LocalDate, logs: List<DailyLog>, modifier: Modifier, onSelect: (LocalDate) -> Unit) {
    if (date == null) {
        Box(modifier)
        return
    }
    // A day counts as logged only when its entry has at least one dose set.
    val logged = logs.any { it.date == date.toString() && (it.amDose || it.pmDose) }
    val background = when {
        // Selection is checked first, so a selected day shows the selected colour even when it is
        // logged.
        date == selected -> Color(0xFF1E88E5)
        logged -> Color(0xFFA5D6A7)
        else -> Color.Transparent
    }
    Box(
        modifier = modifier.aspectRatio(1f).padding(2.dp).background(background).clickable { onSelect(date) },
        contentAlignment = Alignment.Center
    ) {
        Text(date.dayOfMonth.toString(), color = if (date == selected) Color.White else Color.Black)
    }
}

@Composable
private fun DoseRow(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onChecked)
        Text(label)
    }
}
