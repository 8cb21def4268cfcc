/*
 * Shows the booking flow inside a Scaffold whose title and body depend on which booking state the
 * activity's view model holds. The activity is found by unwrapping the composable's context. The
 * form branch builds its own remembered selections and a hidden bottom sheet, then hands them to
 * BookingScreen together with the view model's state. Picking a day in the sheet's calendar
 * updates the view model, which flows back into the form's selected day.
 */
package com.dorravex.android.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui4.Appointments
import app.ui4.BookingScreen
import app.ui4.CalendarComposable
import app.ui4.CalendarDay
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.ui4.Ready
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The booking screen of BookingActivity: with the booking state Appointments, the customer's
 * upcoming and past appointments; with Ready, the booking form (BookingScreen: meeting type, store,
 * day, time of day, duration and note; other days come from the calendar in a bottom sheet), which
 * books through the activity's requestAppointment; once a booking has gone through, a confirmation.
 */
@OptIn(ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun BookingScaffold(locale: () -> Locale?) {
    // Everything below reads from this activity: its view model, its config repository and its
    // back dispatcher.
    val activity = LocalContext.current.bookingActivity()
    val viewModel = activity.viewModel
    // The state is read once per composition, so the title and the body always come from the same
    // state object.
    val state = viewModel.bookingState.value
    val dateFormat = DateTimeFormatter.ofPattern("eee, MMM dd", locale() ?: Locale.getDefault())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (state is Appointments) "My appointments" else "Book an appointment") },
                navigationIcon = {
                    IconButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        // Back goes through the dispatcher rather than finish(), so any callbacks
                        // the activity registered still get the press first.
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Any state that is neither Appointments nor Ready falls into the last branch and
            // shows the confirmation text.
            when (state) {
                is Appointments -> {
                    // The spinner is added above the lists, not in place of them, so appointments
                    // already held stay visible while more load.
                    if (state.loading) CircularProgressIndicator()
                    Text("Upcoming")
                    // The location name is shown when present; otherwise the raw location id is
                    // printed instead.
                    state.upcoming.forEach { Text("${it.date} ${it.time} (${it.duration}) ${it.locationName ?: it.locationId}") }
                    Text("Past")
                    state.past.forEach { Text("${it.date} ${it.time} (${it.duration}) ${it.locationName ?: it.locationId}") }
                }
                is Ready -> {
                    // The booking theme may be null; the code then uses a list spacing of 16 and
                    // starts with no meeting type.
                    val theme = activity.configRepository.appTheme.bookingTheme
                    // The sheet starts hidden, and BookingScreen receives its state so the form
                    // can open the calendar.
                    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    // The calendar shares this view model, so a day picked in the sheet changes
                    // the calendar state that the form's selected day is derived from.
                    ModalBottomSheetLayout(sheetState = sheet, sheetContent = { CalendarComposable(viewModel) }) {
                        // These remembered values survive recomposition only while the Ready
                        // branch stays composed; leaving it and coming back resets the meeting
                        // type and store to their first choices and both text values to null.
                        BookingScreen(
                            theme, activity,
                            remember { mutableStateOf(theme?.meetingTypes?.choices?.firstOrNull()) },
                            theme?.listSpacing ?: 16, state,
                            remember { BringIntoViewRequester() },
                            remember { mutableStateOf(activity.configRepository.appConfig.stores.firstOrNull()?.id) },
                            remember { derivedStateOf { CalendarDay(viewModel.calendarState.value.selectedDate) } },
                            rememberCoroutineScope(), sheet,
                            remember { mutableStateOf<String?>(null) },
                            remember { mutableStateOf<String?>(null) },
                        )
                    }
                }
                else -> Text("Your appointment is booked.")
            }
        }
    }
}

/**
 * The context must be the BookingActivity or a chain of ContextWrappers leading to it; any other
 * context fails the cast.
 */
private fun Context.bookingActivity(): BookingActivity {
    var context: Context = this
    while (context !is BookingActivity) context = (context as ContextWrapper).baseContext
    return context
}
