/*
 * Creates a toast with a fixed error message on the view model's Application context, shows it,
 * and returns the Toast. invoke builds a fresh instance through b and runs its body at once, with
 * a successful Unit result.
 */
package app.ui4

import android.app.Application
import android.widget.Toast
import com.dorravex.android.ui.CalendarViewModel
import app.coroutines.ArityContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the generic error toast. Runs after loading appointments has failed.
 */
internal class ErrorToastAction(val viewModel: CalendarViewModel, completion: Continuation<Any?>?) :
    ArityContinuation(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any toast is created.
        result.getOrThrow()
        val toast = Toast.makeText(
            viewModel.getApplication<Application>(),
            "Something went wrong, please try again",
            Toast.LENGTH_SHORT
        )
        toast.show()
        // The coroutine's result is the shown Toast itself, not Unit.
        return toast
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (b(scope as CoroutineScope, completion as Continuation<Any?>) as ErrorToastAction).invokeSuspend(Result.success(Unit))

    /**
     * The new instance copies only viewModel, and value is not used.
     */
    fun b(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = ErrorToastAction(viewModel, completion)
}
