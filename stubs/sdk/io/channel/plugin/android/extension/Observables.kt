// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the request chain its presenters build on an Observable: onComplete, onError, then call with the
// result, which subscribes and gives the binder of the running request.
package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.Binder
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.onComplete(action: () -> Unit): ObservableCall<T> = ObservableCall(this).also { it.onComplete = action }

class ObservableCall<T : Any>(private val source: Observable<T>) {
    internal var onComplete: () -> Unit = {}
    private var onError: (Throwable) -> Unit = {}

    fun onError(action: (Throwable) -> Unit): ObservableCall<T> = apply { onError = action }

    fun call(action: (T) -> Unit): Binder {
        val subscription = source.subscribe({ action(it) }, { onError(it) }, { onComplete() })
        return Binder { subscription.dispose() }
    }
}
