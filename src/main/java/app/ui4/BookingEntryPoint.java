package app.ui4;

/**
 * Declares nothing: the booking screen's entry point, a type the activity component
 * (app.di.ActivityComponentImpl) takes on; HiltActivityBase casts its component to it for class id 0.
 */
public interface BookingEntryPoint {
}
