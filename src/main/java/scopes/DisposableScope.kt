package scopes

/** A group of subscriptions that a screen disposes together at one point of its lifecycle. */
typealias DisposableScope = io.reactivex.rxjava3.disposables.CompositeDisposable
