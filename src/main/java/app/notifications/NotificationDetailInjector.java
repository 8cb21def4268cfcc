package app.notifications;

/**
 * Declares nothing: the notification-detail screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface NotificationDetailInjector {
}
