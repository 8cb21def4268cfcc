package app.view.inject;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the Facebook login button (com.dorravex.android.modules.facebook.VennFacebookLoginButton) to it before injecting.
 */
public interface SentinelProvider {
}
