package app.category;

/**
 * Declares nothing: the category screen's injector, a type the fragment component
 * (app.di.ActivityComponent) takes on; HiltInjectedFragment casts its component to it.
 */
public interface CategoryFragmentInjector {
}
