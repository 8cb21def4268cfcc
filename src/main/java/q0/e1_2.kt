@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package q0

import androidx.compose.runtime.Composer
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** The shrunk names of two composer helpers: the current compound key hash and the invalid-applier failure. */
object e1_2 {
    @JvmStatic fun a1(composer: Composer): Int = composer.compoundKeyHash

    @JvmStatic fun n1(): Nothing = throw IllegalStateException("Invalid applier")

    /** observable.asFlow(): the stream's items as a flow, typed as the collector takes them. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> c0(observable: Observable<*>): Flow<T> = (observable as Observable<Any>).asFlow() as Flow<T>
}
