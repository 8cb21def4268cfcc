package account;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the address view (com.dorravex.android.ui.account.AddressView) to it before injecting.
 */
public interface AddressComponent {
}
