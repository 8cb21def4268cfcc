package uv

/**
 * The shrunk name of RxJava's Single, the type the backend's one-shot Retrofit calls return
 * (app.network2.CheckoutRepository names it for the checkout call).
 */
typealias e_2<T> = io.reactivex.rxjava3.core.Single<T>
