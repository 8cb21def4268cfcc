/*
 * UI state holding a loading flag plus upcoming and past appointments.
 */
package app.ui4

data class Appointments(
    val loading: Boolean,
    val upcoming: List<AppointmentModel>,
    val past: List<AppointmentModel>,
) : AppointmentsUiState()
