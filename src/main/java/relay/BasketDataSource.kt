package relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * A relay that keeps its latest value and replays it to each new subscriber, then passes on
 * every value it accepts. It never completes or fails.
 */
class BasketDataSource<T : Any> private constructor(initial: T?) : Observable<T>(), Consumer<T> {

    /** The value accepted last, or the initial one. */
    val latest: AtomicReference<T?> = AtomicReference(initial)

    private val subject: BehaviorSubject<T> =
        if (initial != null) BehaviorSubject.createDefault(initial) else BehaviorSubject.create()

    override fun accept(value: T) {
        latest.set(value)
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        /** A relay that starts out holding [value]. */
        @JvmStatic
        fun <T : Any> createDefault(value: T): BasketDataSource<T> = BasketDataSource(value)
    }
}
