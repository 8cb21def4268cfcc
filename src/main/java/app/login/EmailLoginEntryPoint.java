package app.login;

/**
 * Declares nothing: the entry point the e-mail login screen's injector (HiltFragmentBase) casts
 * its component to, a type the fragment component (app.di.ActivityComponent) takes on.
 */
public interface EmailLoginEntryPoint {
}
