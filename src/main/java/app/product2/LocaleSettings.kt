package app.product2

import app.util.rx.Scheduler

/** The scheduler that background Rx work runs on (implemented by app.util.format.IoSchedulerProvider). */
interface LocaleSettings {
    fun io2(): Scheduler

    /** The same scheduler, as the view models and repositories read it (scheduleProvider.io). */
    val io: Scheduler get() = io2()
}
