package app.onboarding;

/**
 * Declares nothing: the onboarding screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface OnboardingInjector {
}
