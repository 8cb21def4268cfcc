package account2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/* The shrunk subscribe(onNext/onSuccess, onError) of RxJava as the account screen calls it. */

internal fun <T : Any> Observable<T>.l(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe(onNext, onError)

internal fun <T : Any> Single<T>.l(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe(onSuccess, onError)
