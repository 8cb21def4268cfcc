package settings

/** Push settings of the MoEngage core (vendored core): the notification icons. */
class PushConfig {
    var notificationConfig: NotificationConfig = NotificationConfig(-1, -1)
}
