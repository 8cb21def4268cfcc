package util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delivers the stream's items on the main thread, where the product lists are updated.
 */
fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
