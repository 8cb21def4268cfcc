package rx

/** Where a login step reports its outcome: RxJava's emitter (onNext, onError). */
typealias ResultEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T & Any>
