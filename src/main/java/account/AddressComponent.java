package account;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the view's component to it before injecting.
 */
public interface AddressComponent {
}
