package recycler

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties a subscription to a screen's disposables: clearing the group disposes it.
 */
fun addDisposable(disposable: Disposable, disposables: CompositeDisposable) {
    disposables.add(disposable)
}
