/*
 * Abstract continuation that stores a coroutine context, by default the completion's. On
 * releaseIntercepted it returns any intercepted continuation other than itself to the context's
 * interceptor.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

internal abstract class InterceptedContinuation : ContinuationBase {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    constructor(
        completion: Continuation<Any?>?,
        context: CoroutineContext?
    ) : super(completion) {
        _context = context
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    private val _context: CoroutineContext?

    override fun releaseIntercepted() {
        val i = intercepted
        if (i != null && i !== this) {
            // Requires a ContinuationInterceptor in the context, otherwise this throws.
            context[ContinuationInterceptor]!!.let {
                it.releaseInterceptedContinuation(i)
            }
        }
        intercepted = Interceptor2
    }
}
