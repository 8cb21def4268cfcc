package app.navigation

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Supplies the disposables that live from a screen's creation to its destruction; implementations
 * decide when they are replaced and disposed.
 */
interface ConfigProvider {
    var createDestroyDisposable: CompositeDisposable
}
