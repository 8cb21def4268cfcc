/*
 * Implements retry-with-delay for a reactive stream, with behaviour chosen by kind. Kind 0
 * receives the stream of errors and flat-maps each error through a kind-1 copy sharing the same
 * retryCount reference, so the count persists across errors. Kind 1 increments that counter. While
 * the counter stays below maxRetries, kind 1 returns a delay of delayMillis (negatives clamped to
 * 0) on StartupEvents.firstEvent. Otherwise it returns an ErrorObservable carrying the throwable.
 */
package app.util.format

import app.registry.StartupEvents
import app.util.compat.DelayObservable
import app.util.compat.ErrorObservable
import app.util.events.Listener
import app.util.functions.ThrowableSupplier
import app.util.rx.CheckoutResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class RetryWithDelayFunction(
    val retryCount: Ref.IntRef,
    val maxRetries: Int,
    val delayMillis: Int,
    val kind: Int
) : Listener {
    @Throws(Exception::class)
    override fun apply(th: Any?): Any {
        return when (kind) {
            // Maps the stream of errors onto a per-error retry decision
            0 -> {
                val thObservable = th as CheckoutResult
                thObservable.flatMap(
                    RetryWithDelayFunction(
                        retryCount,
                        maxRetries,
                        delayMillis,
                        1,
                    )
                )
            }

            // Retries after a delay until maxRetries is reached, then re-emits the error
            else -> {
                val throwable = th as Throwable
                // With maxRetries 3 and a counter starting at 0, the first error makes it 1 and
                // the second 2, so both produce delays; the third makes it 3 and is re-emitted.
                if (++retryCount.element < maxRetries) {
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = StartupEvents.firstEvent
                    if (unit == null) {
                        throw NullPointerException("unit is null")
                    }
                    if (scheduler == null) {
                        throw NullPointerException("scheduler is null")
                    }
                    DelayObservable<Any>(
                        Math.max(delayMillis.toLong(), 0L),
                        unit,
                        scheduler,
                    )
                } else {
                    if (throwable == null) {
                        throw NullPointerException("exception is null")
                    }
                    ErrorObservable(
                        ThrowableSupplier<Any>(throwable, 4),
                        0,
                    )
                }
            }
        }
    }
}
