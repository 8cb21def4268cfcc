package graphql

import java.util.concurrent.TimeUnit

/**
 * What happens to one answer of a storefront GraphQL call (case 24 of app.dispatch.SwitchLambda):
 * while the call's retry policy accepts the result and allows another attempt, the call is sent
 * again after c * d^attempts milliseconds (never less than c); otherwise the result goes to the
 * caller's callback, once, on the call's handler when it has one.
 */
class RetryDelivery(private val call: RetryableCall) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val policy = call.retryHandler
        var retry = false
        if (policy.e.invoke(result) as Boolean) {
            val attempts = policy.a
            var current = attempts.get()
            while (current < policy.b && !attempts.compareAndSet(current, current + 1)) {
                current = attempts.get()
            }
            retry = current < policy.b
        }
        if (retry) {
            val delay = Math.max((Math.pow(policy.d, policy.a.get().toDouble()) * policy.c).toLong(), policy.c)
            synchronized(call) {
                call.dispatcher.schedule({ call.retry() }, delay, TimeUnit.MILLISECONDS)
            }
        } else {
            val callback = call.resultCallback.getAndSet(null) ?: return
            val handler = call.handler
            if (handler != null) handler.post { callback(result) } else callback(result)
        }
    }
}
