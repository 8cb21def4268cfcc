package extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands the subscription to [disposables], which disposes it with the others. */
fun Disposable.disposeWith(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }
