package app.util.format

import app.util.events.Listener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * Resubscribes after each error, [delayMillis] later, until [maxRetries] errors have come; the
 * last error then ends the stream. Each subscription counts its own errors.
 */
fun <T : Any> Observable<T>.retryWithDelay(maxRetries: Int, delayMillis: Int): Observable<T> =
    retryWhen { errors -> RetryWithDelayFunction(Ref.IntRef(), maxRetries, delayMillis, 0).apply(errors) as ObservableSource<*> }

/** Maps each item through [listener], which gives the stream to merge in for it. */
@Suppress("UNCHECKED_CAST")
internal fun Observable<Any>.flatMap(listener: Listener): Observable<Any> =
    flatMap { item -> listener.apply(item) as ObservableSource<Any> }
