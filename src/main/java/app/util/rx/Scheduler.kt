package app.util.rx

/** The Rx scheduler that background work is handed to (RxJava 3's own). */
typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
