package app.push2

/** The scheduled-notification receiver's name for the notification presenter. */
typealias NotificationHelper = notification.NotificationPresenter
