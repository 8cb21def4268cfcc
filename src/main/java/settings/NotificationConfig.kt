package settings

/** The MoEngage push notification icons (drawable ids; 0 when the app has none). */
class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
