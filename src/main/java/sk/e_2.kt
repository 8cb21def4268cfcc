package sk

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observer

/**
 * A publish relay as the callers create one (e_2<T>()): RxRelay's PublishRelay, whose accept(value)
 * hands each value to the observers subscribed at that moment.
 */
class e_2<T : Any> : Relay<T>() {
    private val relay: PublishRelay<T> = PublishRelay.create()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
