package app.ui4;

/**
 * The activity component as the booking screen (BookingActivity, through HiltActivityBase)
 * receives it: app.di.ActivityComponentImpl implements it. It declares no members; the screen
 * reads the component's bindings after a cast.
 */
public interface BookingEntryPoint {
}
