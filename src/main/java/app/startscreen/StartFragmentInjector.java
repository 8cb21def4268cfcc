package app.startscreen;

/**
 * Declares nothing: the entry point the start screen's injector (HiltFragment) casts its
 * component to, a type the fragment component (app.di.ActivityComponent) takes on.
 */
public interface StartFragmentInjector {
}
