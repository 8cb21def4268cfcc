package app.ui4

/** The booking screen's appointments lists ([Appointments]), one of the booking states. */
abstract class AppointmentsUiState : ScrModeReader()
