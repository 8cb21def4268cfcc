package app.ui4

/** The booking screen's state: [Ready], [Appointments] or [EmptyNavigation]. */
typealias BookingState = ScrModeReader

/** The appointments lists as the booking activity starts them. */
typealias AppointmentsState = Appointments
