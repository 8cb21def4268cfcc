package reactive

import app.product.ui.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** Delivers the stream's items on the main thread (as app.product.ui.AppUtils.observeOnMainThread). */
fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = AppUtils.observeOnMainThread(this)

/** Delivers the result on the main thread (as app.product.ui.AppUtils.observeOnMainThread). */
fun <T : Any> Single<T>.observeOnMainThread(): Single<T> = AppUtils.observeOnMainThread(this)
