package app.notifications;

/**
 * Declares nothing: the notifications screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface NotificationsInjector {
}
