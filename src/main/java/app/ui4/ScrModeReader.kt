package app.ui4

/**
 * The booking screen's state: Ready (the form), Appointments (the lists of booked appointments) or
 * EmptyNavigation (nothing to show). com.dorravex.android.ui.BookingState, app.ui4.BookingState,
 * AppointmentsUiState and screens.BookingState name this same class.
 */
abstract class ScrModeReader
