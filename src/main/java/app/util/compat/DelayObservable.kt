/*
 * Each subscription starts its own Observable.timer on the given scheduler, so every subscriber
 * waits the full delay.
 */
package app.util.compat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/** Emits one item after [delay] (in [unit]) on [scheduler], then completes. */
class DelayObservable<T : Any>(
    private val delay: Long,
    private val unit: TimeUnit,
    private val scheduler: Scheduler,
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        // timer emits a Long 0, so the observer is cast to take Any and receives that 0 as its
        // item.
        @Suppress("UNCHECKED_CAST")
        Observable.timer(delay, unit, scheduler).subscribe(observer as Observer<Any>)
    }
}
