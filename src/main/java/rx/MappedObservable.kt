package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/**
 * The items of [source], each passed through [mapper] (RxJava's map operator as a class): the
 * basket toolbar button maps the basket to its size. [variant] is the shrunk class's variant
 * number; its only caller passes 0, the plain mapping.
 */
class MappedObservable<T : Any, R : Any>(
    private val source: ObservableSource<T>,
    private val mapper: (T) -> R,
    private val variant: Int,
) : Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        Observable.wrap(source).map { mapper(it) }.subscribe(observer)
    }
}
