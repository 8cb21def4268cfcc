package app.sidebar;

/**
 * The view component as the form card (FormBoxLayout, through InjectableFormCardView) receives it:
 * the activity's view component (app.di.ActivityComponent2) implements it. It declares no members;
 * the card reads the component's app bindings after a cast.
 */
public interface LrFragment {
}
