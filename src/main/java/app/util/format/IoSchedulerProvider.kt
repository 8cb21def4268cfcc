/*
 * Answers io2 with the scheduler held in StartupEvents.secondEvent.
 */
package app.util.format

import app.product2.LocaleSettings
import app.registry.StartupEvents
import app.util.rx.Scheduler

class IoSchedulerProvider : LocaleSettings {
    override fun io2(): Scheduler = StartupEvents.secondEvent
}
