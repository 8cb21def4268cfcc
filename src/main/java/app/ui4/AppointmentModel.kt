package app.ui4

import com.dorravex.model.api.Appointment

/** One appointment as the backend lists it (GET shopify/appointments). */
typealias AppointmentModel = Appointment
