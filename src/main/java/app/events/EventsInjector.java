package app.events;

/**
 * Declares nothing: the events screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface EventsInjector {
}
