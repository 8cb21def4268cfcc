package app.ui4

/** The booking screen's state (see ScrModeReader). */
typealias BookingState = ScrModeReader

/** The base of the appointments list state: the booking screen's state. */
typealias AppointmentsUiState = ScrModeReader

/** An appointment as the backend lists it. */
typealias AppointmentModel = com.dorravex.model.api.Appointment
