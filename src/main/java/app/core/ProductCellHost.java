package app.core;

/**
 * The fragment component as the OTP screen (OtpFragment, through HiltInjectedComposeFragment)
 * receives it: the fragment's component (app.di.ActivityComponent) implements it. It declares no
 * members; the screen reads the component's bindings after a cast.
 */
public interface ProductCellHost {
}
