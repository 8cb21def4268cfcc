/*
 * Fetches appointments as a resumable state machine that label drives. On a successful response,
 * it splits the body's appointments by date and time against the current moment. It stores them
 * only while bookingState still holds Appointments. On an unsuccessful response it only clears the
 * loading flag. Any exception is logged, the loading flag is cleared, and ErrorToastAction is
 * handed to the main dispatcher.
 */
package app.ui4

import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.model.api.AppointmentsResponse
import java.time.LocalDate
import java.time.LocalDateTime
import app.coroutines.ArityContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import timber.log.Timber

/**
 * Loads the appointments and splits them into upcoming and past ones.
 * On failure it resets the state and shows an error toast on the main dispatcher.
 */
internal class LoadAppointmentsJob(val viewModel: CalendarViewModel, completion: Continuation<Any?>?) :
    ArityContinuation(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Shows where invokeSuspend resumes. 0 means the first run, 1 means the API response is
     * pending, and 2 means the toast step is pending. Any other value throws.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var error: Exception? = null
        var outcome: Any? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    val repository = viewModel.vennEndpoint
                    // label is set before the call starts, so a suspended call resumes in branch
                    // 1.
                    label = 1
                    // This continuation is the completion. The result is either the Response right
                    // away or COROUTINE_SUSPENDED.
                    outcome = suspend { repository.api.getAppointments() }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    error = e
                }
            }
            // On resume the Response comes from result. A failed call becomes error and then goes
            // to the error path.
            1 -> try {
                result.getOrThrow()
                outcome = result.getOrThrow()
            } catch (e: Exception) {
                error = e
            }
            // This branch is reached after the toast step resumes, and it only finishes.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (error == null) {
            try {
                val response = outcome as Response<*>
                val successful = response.isSuccessful
                val body = response.body()
                if (successful) {
                    // Each appointment time is split on ':' into hour and minute. For example,
                    // "09:30" gives atTime(9, 30). An appointment exactly equal to now lands in
                    // neither list. A null body or a null list gives an empty list. A parse error
                    // goes to the catch below.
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
                    // If the state is no longer Appointments, the split lists are dropped.
                    if (viewModel.bookingState.value is Appointments) {
                        viewModel.bookingState.value = Appointments(false, upcoming, past)
                    }
                    return Unit
                }
                val state = viewModel.bookingState
                // The existing lists are kept and only loading becomes false.
                state.value = (state.value as Appointments).copy(loading = false)
                return Unit
            } catch (e: Exception) {
                error = e
            }
        }
        Timber.e(error)
        val state = viewModel.bookingState
        // Same as the unsuccessful-response branch: the lists stay and the spinner stops.
        state.value = (state.value as Appointments).copy(loading = false)
        val mainDispatcher = Dispatchers.Main
        val showError = ErrorToastAction(viewModel, null)
        // label is set to 2 before the hand-off, so a suspended resume finishes in branch 2.
        label = 2
        if (kotlinx.coroutines.e0_2.A3(mainDispatcher, showError, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Each invoke starts a new instance at label 0 with the given completion.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (b(scope as CoroutineScope, completion as Continuation<Any?>) as LoadAppointmentsJob).invokeSuspend(Result.success(Unit))

    fun b(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = LoadAppointmentsJob(viewModel, completion)
}
