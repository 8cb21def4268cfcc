package app.filter2;

/**
 * Declares nothing: the filter sheet's injector, a type the fragment component
 * (app.di.ActivityComponent) takes on; BaseHiltFragment casts its component to it.
 */
public interface FilterDialogFragmentInjector {
}
