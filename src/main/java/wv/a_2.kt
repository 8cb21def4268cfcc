package wv

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A shrunk name for RxJava's group of subscriptions disposed together. */
typealias a_2 = CompositeDisposable

/** The shrunk constructor the callers use; the argument picks nothing else. */
fun a_2(kind: Int): CompositeDisposable = CompositeDisposable()
