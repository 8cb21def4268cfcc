package app.util.compat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Supplier

/** Signals the error that [errorSupplier] gives to each subscriber, emitting nothing. */
class ErrorObservable<T : Any>(private val errorSupplier: Supplier<*>, private val kind: Int) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.error<T> { errorSupplier.get() as Throwable }.subscribe(observer)
    }
}
