package app.basket

/**
 * Schedules the local abandoned-basket reminders; AbandonedBasketScheduler is the implementation.
 */
interface AutoPushService {
    /** Sets the reminder alarms for the current basket. */
    fun scheduleAbandonedBasketNotifications()

    /** Cancels every pending reminder alarm. */
    fun cancelAbandonedBasketAlarms()
}
