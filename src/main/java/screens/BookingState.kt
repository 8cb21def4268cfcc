package screens

/** The booking screen's state (see app.ui4.ScrModeReader). */
typealias BookingState = app.ui4.ScrModeReader
