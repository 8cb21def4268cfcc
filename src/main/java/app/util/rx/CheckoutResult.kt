package app.util.rx

/** A stream whose item type only its consumer knows (such as the errors a retry handler sees). */
typealias CheckoutResult = io.reactivex.rxjava3.core.Observable<Any>
