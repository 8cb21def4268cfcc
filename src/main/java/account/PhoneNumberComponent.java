package account;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the phone number view (com.dorravex.android.ui.account.PhoneNumberView) to it before injecting.
 */
public interface PhoneNumberComponent {
}
