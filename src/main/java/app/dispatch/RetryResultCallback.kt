package app.dispatch

import graphql.RetryableCall
import java.util.concurrent.TimeUnit

/**
 * The result callback of a Storefront GraphQL call (case 24 of [SwitchLambda], an R8 merge of
 * lambdas that stays out of the build): while the call's retry policy accepts the result and
 * attempts remain, the call is sent again after c * d^attempts milliseconds (never less than c);
 * otherwise the result goes to the caller's callback, once, on the call's handler when it has one.
 */
class RetryResultCallback(val call: RetryableCall) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        val retryPolicy = call.retryHandler
        // Claim one more attempt only while the policy accepts the result and attempts remain.
        var retry = false
        if (retryPolicy.e.invoke(result) as Boolean) {
            val attempts = retryPolicy.a
            var current = attempts.get()
            while (current < retryPolicy.b && !attempts.compareAndSet(current, current + 1)) {
                current = attempts.get()
            }
            retry = current < retryPolicy.b
        }
        if (retry) {
            // The delay is read after the increment, with c as the floor.
            val baseDelay = retryPolicy.c
            val delay = Math.max((Math.pow(retryPolicy.d, retryPolicy.a.get().toDouble()) * baseDelay).toLong(), baseDelay)
            synchronized(call) {
                call.dispatcher.schedule({ call.retry() }, delay, TimeUnit.MILLISECONDS)
            }
        } else {
            // getAndSet(null) hands the callback to exactly one caller, so the final result is
            // delivered at most once even if several results finish together.
            val callback = call.resultCallback.getAndSet(null)
            if (callback != null) {
                val handler = call.handler
                if (handler != null) {
                    handler.post { callback.invoke(result) }
                } else {
                    callback.invoke(result)
                }
            }
        }
        return Unit
    }
}
