package q0

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** The shrunk name of a typed observable-to-flow conversion. */
object e1_2 {
    /** observable.asFlow(): the stream's items as a flow, typed as the collector takes them. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> c0(observable: Observable<*>): Flow<T> = (observable as Observable<Any>).asFlow() as Flow<T>
}
