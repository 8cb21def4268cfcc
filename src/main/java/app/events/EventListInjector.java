package app.events;

/**
 * Declares nothing: the event-list screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface EventListInjector {
}
