package app.tasks

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Supplies one of RxJava's standard schedulers by [index], for the start-up scheduler setup in
 * app.registry.StartupEvents: 2 computation, 3 I/O, 4 new thread, anything else single.
 */
class IndexedTask(private val index: Int) : Supplier<Scheduler> {
    override fun get(): Scheduler = when (index) {
        2 -> Schedulers.computation()
        3 -> Schedulers.io()
        4 -> Schedulers.newThread()
        else -> Schedulers.single()
    }
}
