/*
 * Adapts a Task's failure and cancellation listeners to a coroutine Continuation, so both end the
 * suspended call with an exception.
 */
package firebase.auth

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class TaskResultCallback<T>(private val emitter: Continuation<T>) :
    OnCanceledListener,
    OnFailureListener {
    override fun onCanceled() {
        // Kotlin coroutines treat this java.util.concurrent.CancellationException as cancellation,
        // since their own CancellationException is an alias of it.
        emitter.resumeWithException(CancellationException())
    }

    override fun onFailure(failure: Exception) {
        emitter.resumeWithException(failure)
    }
}
