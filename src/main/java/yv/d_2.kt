package yv

/** A shrunk name for RxJava's one-argument function. */
typealias d_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
