package app.notifications;

/**
 * Declares nothing: the notification-list screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface NotificationListInjector {
}
