package app.notifications;

/**
 * Declares nothing: the notification dialogs' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface NotificationDialogInjector {
}
