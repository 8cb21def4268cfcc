package yv

/** A shrunk name for RxJava's two-argument function. */
typealias b<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
