package app.ui4;

/**
 * Declares nothing: the calendar screen's entry point, a type the fragment component
 * (app.di.ActivityComponent) takes on; HiltFragmentBase casts its component to it.
 */
public interface CalendarFragmentEntryPoint {
}
