package yv

/** A shrunk name for RxJava's consumer callback. */
typealias c_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
