package app.view.inject;

/**
 * The activity graph implements it (app.di.ActivityComponent2), as it does the other parts'
 * injector interfaces: Hilt's view component, as a view's component manager builds it.
 */
public interface ViewInjector extends dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {
}
