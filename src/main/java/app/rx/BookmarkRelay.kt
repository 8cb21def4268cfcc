package app.rx

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observer

/**
 * A relay that hands each accepted value to the observers subscribed at that moment (a
 * PublishRelay that can be constructed directly).
 */
class BookmarkRelay<T : Any> : Relay<T>() {
    private val relay = PublishRelay.create<T>()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
