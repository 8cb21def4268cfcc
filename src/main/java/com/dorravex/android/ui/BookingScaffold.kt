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
import app.ui4.BookAppointmentJob
import app.ui4.Ready
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The booking screen of BookingActivity: with the booking state Appointments, the customer's
 * upcoming and past appointments; with Ready, the request form for the calendar's selected date
 * (name, e-mail, phone, note and comment), which books through BookAppointmentJob; once a booking
 * has gone through, a confirmation. Dates are written in the locale [locale] gives.
 */
@Composable
fun BookingScaffold(locale: () -> Locale?) {
    val activity = LocalContext.current.bookingActivity()
    val viewModel = activity.viewModel
    val state = viewModel.bookingState.value
    val dateFormat = DateTimeFormatter.ofPattern("eee, MMM dd", locale() ?: Locale.getDefault())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (state is Appointments) "My appointments" else "Book an appointment") },
                navigationIcon = {
                    IconButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (state) {
                is Appointments -> {
                    if (state.loading) CircularProgressIndicator()
                    Text("Upcoming")
                    state.upcoming.forEach { Text("${it.date} ${it.time} (${it.duration}) ${it.locationName ?: it.locationId}") }
                    Text("Past")
                    state.past.forEach { Text("${it.date} ${it.time} (${it.duration}) ${it.locationName ?: it.locationId}") }
                }
                is Ready -> {
                    val name = remember { mutableStateOf("") }
                    val email = remember { mutableStateOf("") }
                    val phone = remember { mutableStateOf("") }
                    val comment = remember { mutableStateOf("") }
                    Text(viewModel.calendarState.value.selectedDate.format(dateFormat))
                    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") })
                    OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text("Email") })
                    OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("Phone") })
                    OutlinedTextField(state.note ?: "", { viewModel.updateNote(it) }, Modifier.fillMaxWidth(), label = { Text("Note") })
                    OutlinedTextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth(), label = { Text("Comment") })
                    Button(
                        enabled = !state.loading,
                        onClick = {
                            viewModel.bookingState.value = state.copy(loading = true)
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                BookAppointmentJob(viewModel, name.value, email.value, phone.value, comment.value)()
                            }
                        },
                    ) { Text("Book") }
                }
                else -> Text("Your appointment is booked.")
            }
        }
    }
}

private fun Context.bookingActivity(): BookingActivity {
    var context: Context = this
    while (context !is BookingActivity) context = (context as ContextWrapper).baseContext
    return context
}
