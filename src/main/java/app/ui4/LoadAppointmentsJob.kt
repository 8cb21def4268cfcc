package app.ui4

import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.api.AppointmentsResponse
import `j$`.time.LocalDate
import `j$`.time.LocalDateTime
import timber.log.Timber

/**
 * Loads the appointments and splits them into upcoming and past ones.
 * On failure it resets the state and shows an error toast on the main dispatcher.
 */
class LoadAppointmentsJob(val viewModel: CalendarViewModel, completion: rw.f_2?) :
    tw.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun i(result: Any?): Any? {
        val suspended = sw.a_2.COROUTINE_SUSPENDED
        var error: Exception? = null
        var outcome: Any? = null
        when (label) {
            0 -> {
                jg.a_2.r2(result)
                try {
                    val repository = viewModel.appointmentsRepository
                    label = 1
                    outcome = repository.api.getAppointments(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    error = e
                }
            }
            1 -> try {
                jg.a_2.r2(result)
                outcome = result
            } catch (e: Exception) {
                error = e
            }
            2 -> {
                jg.a_2.r2(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (error == null) {
            try {
                val response = outcome as n00.v0
                val successful = response.b()
                val body = response.b
                if (successful) {
                    val upcoming = (body as AppointmentsResponse?)?.appointments?.filter { appointment ->
                        LocalDate.parse(appointment.date).atTime(
                            appointment.time.split(":")[0].toInt(),
                            appointment.time.split(":")[1].toInt()
                        ) > LocalDateTime.now()
                    } ?: emptyList()
                    val past = (body as AppointmentsResponse?)?.appointments?.filter { appointment ->
                        LocalDate.parse(appointment.date).atTime(
                            appointment.time.split(":")[0].toInt(),
                            appointment.time.split(":")[1].toInt()
                        ) < LocalDateTime.now()
                    } ?: emptyList()
                    if (viewModel.bookingState.getValue() is Appointments) {
                        viewModel.bookingState.setValue(Appointments(false, upcoming, past))
                    }
                    return Unit
                }
                val state = viewModel.bookingState
                state.setValue((state.getValue() as Appointments).copy(loading = false))
                return Unit
            } catch (e: Exception) {
                error = e
            }
        }
        Timber.e(error)
        val state = viewModel.bookingState
        state.setValue((state.getValue() as Appointments).copy(loading = false))
        val mainDispatcher = kotlinx.coroutines.internal.t_2.a
        val showError = ErrorToastAction(viewModel, null)
        label = 2
        if (kotlinx.coroutines.e0_2.A3(mainDispatcher, showError, this) === suspended) {
            return suspended
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (b(scope as kotlinx.coroutines.d0_2, completion as rw.f_2) as LoadAppointmentsJob).i(Unit)

    override fun b(value: Any?, completion: rw.f_2): rw.f_2 = LoadAppointmentsJob(viewModel, completion)
}
